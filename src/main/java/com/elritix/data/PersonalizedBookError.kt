/*
 * Error handler for personalized books. If the given model has items, it is emitted and the stream
 * completes. If it has no items, the error is forwarded.
 */
package com.elritix.data

import com.elritix.data.network.model.PersonalizedBookModel
import io.reactivex.Emitter

internal class PersonalizedBookError(
    private val model: PersonalizedBookModel,
    private val emitter: Emitter<PersonalizedBookModel>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        if (model.items.isEmpty()) {
            emitter.onError(e)
        } else {
            emitter.onNext(model)
            emitter.onComplete()
        }
    }
}
