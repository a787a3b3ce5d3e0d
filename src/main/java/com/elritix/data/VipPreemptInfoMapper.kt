/*
 * Converts a VipPreemptInfoModel into a VipPreemptInfo by copying status, expiryTime and desc.
 * VipPreemptInfoErrorMapper builds the same shape from its cache.
 */
package com.elritix.data

import com.elritix.data.network.model.VipPreemptInfoModel
import model.VipPreemptInfo

internal object VipPreemptInfoMapper : (VipPreemptInfoModel) -> VipPreemptInfo {
    override fun invoke(it: VipPreemptInfoModel) = VipPreemptInfo(
        status = it.status,
        expiryTime = it.expiryTime,
        desc = it.desc
    )
}
