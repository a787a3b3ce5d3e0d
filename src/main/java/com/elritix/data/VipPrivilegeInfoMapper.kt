/*
 * Builds a VipPrivilegeInfo from a VipPrivilegeInfoModel by copying each scalar field unchanged
 * and converting only the nested memberPrivilege list.
 */
package com.elritix.data

import com.elritix.data.network.model.VipPrivilegeInfoModel
import app.model.MemberPrivilege
import app.model.VipPrivilegeInfo

internal object VipPrivilegeInfoMapper : (VipPrivilegeInfoModel) -> VipPrivilegeInfo {
    /**
     * Each memberPrivilege entry becomes a MemberPrivilege built from its desc and icon, in the
     * original order. An empty list stays empty, and all other fields pass through untouched.
     */
    override fun invoke(it: VipPrivilegeInfoModel) = VipPrivilegeInfo(
        coinName = it.coinName,
        dedicatedPremium = it.dedicatedPremium,
        discount = it.discount,
        firstBadgeText = it.firstBadgeText,
        isCard = it.isCard,
        isVipOpen = it.isVipOpen,
        memberPrivilege = it.memberPrivilege.map { mp ->
            MemberPrivilege(
                desc = mp.desc,
                icon = mp.icon
            )
        },
        pausedAutoResumeTime = it.pausedAutoResumeTime,
        premiumName = it.premiumName,
        premiumRatio = it.premiumRatio,
        vipLevel = it.vipLevel,
        vipPausedStatus = it.vipPausedStatus
    )
}
