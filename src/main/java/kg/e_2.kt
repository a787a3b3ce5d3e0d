package kg

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import java.util.concurrent.TimeUnit

/** The app's name for RxJava's Flowable factories. */
object e_2 {
    /** Flowable.create: the source emits to each subscriber under the given backpressure mode. */
    @JvmStatic
    fun <T> b(source: FlowableOnSubscribe<T>, mode: BackpressureStrategy): Flowable<T> = Flowable.create(source, mode)

    /** Flowable.timer: one 0L after the delay. */
    @JvmStatic
    fun d(delay: Long, unit: TimeUnit): Flowable<Long> = Flowable.timer(delay, unit)
}
