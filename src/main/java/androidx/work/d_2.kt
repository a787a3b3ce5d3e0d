package androidx.work

/**
 * The constraints of a stored work request, from the columns WorkManager keeps them in; a missing
 * network type means none is required.
 */
fun d_2(
    networkType: NetworkType?,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    triggerUpdateDelay: Long,
    triggerMaxDelay: Long,
    contentUriTriggers: Set<*>?,
): Constraints = Constraints(
    networkType ?: NetworkType.NOT_REQUIRED,
    requiresCharging,
    requiresDeviceIdle,
    requiresBatteryNotLow,
    requiresStorageNotLow,
    triggerUpdateDelay,
    triggerMaxDelay,
    contentUriTriggers.orEmpty().filterIsInstance<Constraints.ContentUriTrigger>().toSet(),
)
