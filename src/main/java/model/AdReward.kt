package model

/**
 * What the server granted for watching an ad: the reward, any props reward, a message, and
 * whether the ads config changed (isUpdateVersion) so it must be fetched again.
 */
data class AdReward(
    val desc: String = "",
    val reward: Int = 0,
    val propsReward: Int = 0,
    val msg: String = "",
    val isUpdateVersion: Boolean = false,
    val advertisPage: String = "",
)
