/*
 * Holds twelve immutable VIP fields; isVipOpen is an Int rather than a Boolean like isCard, and
 * memberPrivilege is an untyped list.
 */
package app.model

data class VipPrivilegeInfo(
    val coinName: String,
    val dedicatedPremium: String,
    val discount: Int,
    val firstBadgeText: String,
    val isCard: Boolean,
    val isVipOpen: Int,
    val memberPrivilege: List<Any>,
    val pausedAutoResumeTime: Int,
    val premiumName: String,
    val premiumRatio: Int,
    val vipLevel: Int,
    val vipPausedStatus: Int
)
