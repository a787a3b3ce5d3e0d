/*
 * Turns a DailyRewardsModel into the DailyRewards domain type as a function object that can be
 * passed wherever such a mapping is expected.
 */
package com.elritix.data

import com.elritix.data.network.model.DailyRewardsModel
import app.model.DailyRewards

internal object DailyRewardsMapper : (DailyRewardsModel) -> DailyRewards {
    /**
     * reward and premiumName are copied unchanged.
     */
    override fun invoke(it: DailyRewardsModel) = DailyRewards(
        reward = it.reward,
        premiumName = it.premiumName
    )
}
