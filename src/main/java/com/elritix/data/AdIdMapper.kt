/*
 * Builds a DeviceAd from a BindDeviceModel, passing bound first and adId second.
 */
package com.elritix.data

import com.elritix.data.network.model.BindDeviceModel
import app.model.DeviceAd

object AdIdMapper : (BindDeviceModel) -> DeviceAd {
    override fun invoke(t: BindDeviceModel): DeviceAd {
        return DeviceAd(t.bound, t.adId)
    }
}
