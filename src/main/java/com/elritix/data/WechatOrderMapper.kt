/*
 * Maps a WechatPayModel to a WechatOrder built with WechatOrder's no-argument constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.WechatPayModel
import app.model.WechatOrder

internal object WechatOrderMapper : Function1<WechatPayModel, WechatOrder> {

    override fun invoke(it: WechatPayModel): WechatOrder = WechatOrder()
}
