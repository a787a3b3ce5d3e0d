package com.elritix.data

import com.elritix.data.network.model.DailyRewardsModel
import app.model.DailyRewards

internal object DailyRewardsMapper : (DailyRewardsModel) -> DailyRewards {
    /**
     * The model's reward field becomes rewardCoin; premiumName is copied unchanged.
     */
    override fun invoke(it: DailyRewardsModel) = DailyRewards(
        rewardCoin = it.reward,
        premiumName = it.premiumName
    )
}
