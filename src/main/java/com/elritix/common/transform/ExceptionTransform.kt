/*
 * Turns any error from a network or parsing call into a ResolvedErrorException with a numeric code
 * and a message, so callers handle one type. CompletableTransform and SingleErrorTransform route
 * their errors through toResolvedError. HTTP errors whose body holds a code in 5003..5999 are also
 * pushed into the shared errorSubject, which reaches registerExpiredCallback subscribers.
 */
package com.elritix.common.transform

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.network.model.MessageModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.TimeUnit

object ExceptionTransform {
    private val serializer = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    /**
     * A PublishSubject replays nothing, so only callbacks registered before an error see it.
     */
    private val errorSubject = PublishSubject.create<MessageModel>()

    /**
     * debounce waits for 5 seconds with no new message, so a burst of matching errors fires action
     * once, with the last message; dispose the result to stop.
     */
    fun registerExpiredCallback(action: (MessageModel) -> Unit): Disposable {
        return errorSubject.hide()
            .debounce(5, TimeUnit.SECONDS)
            .doOnNext { action(it) }
            .subscribe()
    }

    /**
     * Codes are -4 for bad JSON data, -1 for IO failures and -2 for anything unparsable or
     * unknown, while HTTP errors take code and desc from the error body.
     */
    fun toResolvedError(e: Throwable): ResolvedErrorException {
        e.printStackTrace()
        return when (e) {
            is JsonDataException -> ResolvedErrorException(
                -4,
                e.message ?: "UNKNOWN ERROR",
                -4,
                e
            )
            is HttpException -> {
                try {
                    val model = e.response()?.let {
                        ErrorModelJsonAdapter(serializer.value).fromJson(
                            it.errorBody()?.string() ?: ""
                        )
                    }
                    if (model != null) {
                        // For example, code 5004 is broadcast but 5002 or 6000 are not; the
                        // exception is returned in every case.
                        if (model.code in 5003..5999) {
                            errorSubject.onNext(
                                MessageModel(
                                    model.code,
                                    model.desc,
                                )
                            )
                        }
                        ResolvedErrorException(
                            model.code,
                            model.desc,
                            e.code()
                        )
                    } else {
                        ResolvedErrorException(
                            -2,
                            "UNKNOWN SYSTEM ERROR"
                        )
                    }
                } catch (e: Exception) {
                    // Reading or parsing the error body failed, so the server's code is unknown.
                    ResolvedErrorException(
                        -2,
                        "UNKNOWN SYSTEM ERROR"
                    )
                }
            }
            is IOException -> ResolvedErrorException(
                -1,
                "SERVER CONNECTION FAILED",
                -1
            )
            is ResolvedErrorException -> {
                e
            }
            else -> ResolvedErrorException(
                -2,
                e.message ?: "UNKNOWN ERROR",
                -2
            )
        }
    }
}
