package ext

/** A stored cache time counts as set when it is after the epoch; 0 means nothing was stored. */
fun Long.isNotEmpty(): Boolean = this > 0L
