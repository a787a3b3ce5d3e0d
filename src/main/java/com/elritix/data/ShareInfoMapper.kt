/*
 * Copies content, image, link and title from a ShareInfoModel into a new ShareInfo, passed
 * positionally in that order.
 */
package com.elritix.data

import com.elritix.data.network.model.ShareInfoModel
import app.model.ShareInfo

internal object ShareInfoMapper : Function1<ShareInfoModel, ShareInfo> {

    override fun invoke(it: ShareInfoModel): ShareInfo = with(it) {
        ShareInfo(content, image, link, title)
    }
}
