package app.model

/**
 * One reward in the reward record; time is in seconds.
 */
data class RewardDetail(
    val id: Int = 0,
    val coin: Int = 0,
    val premium: Int = 0,
    val time: Long = 0L,
    val end: Long = 0L,
    val type: Int = 0,
    val name: String = ""
)
