package kg

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * The app's name for RxJava's CompletableOnSubscribe: b is the work run for each subscriber, so a
 * c_2 can be handed to Completable.create.
 */
interface c_2 : CompletableOnSubscribe {
    fun b(emitter: CompletableEmitter)

    override fun subscribe(emitter: CompletableEmitter) = b(emitter)
}
