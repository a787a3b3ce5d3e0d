package com.evbetor.app.util

import com.evbetor.app.injection.RepositoryProvider
import java.util.concurrent.TimeUnit

/** Time checks the screens make, in milliseconds since the epoch. */
object DateUtils {

    /** True when the time (registration or install) lies within the last seven days. */
    fun isFreshMan(timeMillis: Long): Boolean = isWithin(timeMillis, 7, TimeUnit.DAYS)

    /** True when no more than [amount] [unit]s have passed since [timeMillis]. */
    fun isWithin(timeMillis: Long, amount: Long, unit: TimeUnit): Boolean =
        System.currentTimeMillis() - timeMillis <= unit.toMillis(amount)

    fun isWithin(timeMillis: Long, amount: Int, unit: TimeUnit): Boolean = isWithin(timeMillis, amount.toLong(), unit)

    /**
     * The server's clock at the device time given: the skew the API client measured from the
     * responses' Date header (device ahead is positive, in seconds) is taken off.
     */
    fun toServerTime(timeMillis: Long): Long {
        val skewSeconds = RepositoryProvider.coreStore.networkApi.client.headerInterceptor.value.clockSkew
        return timeMillis - skewSeconds * 1000L
    }
}
