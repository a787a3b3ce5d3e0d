package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers as RxSchedulers

/**
 * The RxJava schedulers under the names the data layer uses.
 */
object Schedulers {
    /** Blocking work: network, database and files. */
    @JvmField
    val IO: Scheduler = RxSchedulers.io()

    @JvmField
    val io: Scheduler = IO

    /** Timers and computation. */
    @JvmField
    val COMPUTATION: Scheduler = RxSchedulers.computation()
}
