package reactive

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/** Timed event streams. */
object EventStream {
    /** Emits 0, 1, ... count, one each unit, the first at once, then completes. */
    @JvmStatic
    fun ticks(count: Long, unit: TimeUnit): Flowable<Long> = Flowable.intervalRange(0, count + 1, 0, 1, unit)
}
