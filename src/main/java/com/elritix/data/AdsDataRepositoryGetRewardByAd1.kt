/*
 * Returns a default-constructed AdReward for every ad reward response, reading no field of the
 * incoming model.
 */
package com.elritix.data

import com.elritix.data.network.model.AdRewardModel
import model.AdReward

internal object AdsDataRepositoryGetRewardByAd1 : (AdRewardModel) -> AdReward {
    override fun invoke(msg: AdRewardModel): AdReward {
        return AdReward()
    }
}
