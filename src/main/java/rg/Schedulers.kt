package rg

import io.reactivex.Scheduler

/**
 * The schedulers that the app's streams subscribe on, by name.
 */
object Schedulers {
    /** Blocking work: network, database and files. */
    @JvmField
    val IO: Scheduler = io.reactivex.schedulers.Schedulers.io()
}
