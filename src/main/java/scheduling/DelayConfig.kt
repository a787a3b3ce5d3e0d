package scheduling

/**
 * How a scheduled job is delayed: the base delay, the longest delay allowed and its flags.
 */
data class DelayConfig(
    val delta: Long,
    val maxAllowedDelay: Long,
    val flags: Set<*>
)
