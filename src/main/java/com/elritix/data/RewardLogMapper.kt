/*
 * Copies reward records into RewardDetail objects in order. The seven destructured components pass
 * through unchanged, by position.
 */
package com.elritix.data

import com.elritix.data.network.model.RewardDetailModel
import app.model.RewardDetail

object RewardLogMapper : (List<RewardDetailModel>) -> List<RewardDetail> {
    override fun invoke(list: List<RewardDetailModel>): List<RewardDetail> {
        return list.map { (id, coin, remain, create, end, type, desc) ->
            RewardDetail(id, coin, remain, create, end, type, desc)
        }
    }
}
