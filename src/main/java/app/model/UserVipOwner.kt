/*
 * Holds a user's VIP membership state: expiry, renewal, purchase details, linked pages, level and
 * pause status.
 */
package app.model

/**
 * Shares many field names with VIPInfo and adds skuId, purchaseToken, platform, autoRenewing,
 * vipType, isHasActive and subscript, but nothing here converts between the two.
 */
data class UserVipOwner(
    val desc: String,
    val opening: Boolean,
    val expiryTime: Long,
    val autoRenewing: Boolean,
    val skuId: String,
    val purchaseToken: String,
    val platform: String,
    val memberH5: String,
    val memberPrivilegeH5: String,
    val memberDesc: String,
    val vipType: Int,
    val isHasActive: Boolean,
    val subscript: String,
    val vipPausedStatus: Int,
    val pausedAutoResumeTime: Long,
    val vipLevel: Int)
