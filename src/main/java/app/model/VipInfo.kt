package app.model

/**
 * The user's premium membership: whether it is open, until when, and its pages.
 */
data class VipInfo(
    val isOpen: Boolean = false,
    val text: String = "",
    val expiryTime: Long = 0L,
    val url: String = "",
    val privilegeUrl: String = "",
    val productType: String = "",
    val pausedStatus: Int = 0,
    val vipLevel: Int = 0,
    val pausedAutoResumeTime: Long = 0L
)
