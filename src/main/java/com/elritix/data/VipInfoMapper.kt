/*
 * Converts a VIPInfoModel into a VipInfo through ModelMappers.toVipInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.VIPInfoModel
import app.book.dao.ModelMappers
import app.model.VipInfo

object VipInfoMapper : (VIPInfoModel) -> VipInfo {
    override fun invoke(it: VIPInfoModel): VipInfo {
        return ModelMappers.toVipInfo(it)
    }

}
