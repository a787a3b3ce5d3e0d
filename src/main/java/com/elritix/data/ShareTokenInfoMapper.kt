/*
 * Builds a ShareTokenInfo from a ShareTokenInfoModel by passing through its url alone.
 */
package com.elritix.data

import com.elritix.data.network.model.ShareTokenInfoModel
import app.model.ShareTokenInfo

internal object ShareTokenInfoMapper : (ShareTokenInfoModel) -> ShareTokenInfo {
    override fun invoke(it: ShareTokenInfoModel) = ShareTokenInfo(
        url = it.url
    )
}
