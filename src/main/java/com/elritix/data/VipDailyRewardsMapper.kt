/*
 * Copies reward, premiumName, received and desc from a VipDailyRewardsModel into VipDailyRewards
 * unchanged. It differs from DailyRewardsMapper by the last two fields.
 */
package com.elritix.data

import com.elritix.data.network.model.VipDailyRewardsModel
import model.VipDailyRewards

internal object VipDailyRewardsMapper : (VipDailyRewardsModel) -> VipDailyRewards {
    override fun invoke(it: VipDailyRewardsModel) = VipDailyRewards(
        reward = it.reward,
        premiumName = it.premiumName,
        received = it.received,
        desc = it.desc
    )
}
