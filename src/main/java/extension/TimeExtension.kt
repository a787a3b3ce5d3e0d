package extension

/** A stored cache time is valid when it is after the epoch; 0 means nothing was stored. */
fun Long.isValid(): Boolean = this > 0L
