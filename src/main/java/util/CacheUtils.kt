package util

/** Checks on the times that cached lists are stored with. */
object CacheUtils {
    /** A stored time is valid when it is after the epoch; 0 means nothing was stored. */
    @JvmStatic
    fun isValidTime(time: Long): Boolean = time > 0L
}

/** Whether this stored cache time is set (after the epoch). */
fun Long.toEpoch(): Boolean = CacheUtils.isValidTime(this)
