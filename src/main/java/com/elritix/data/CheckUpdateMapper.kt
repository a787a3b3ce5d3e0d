/*
 * Maps any AppVersionModel to a default AppVersion, without reading any field of the input.
 */
package com.elritix.data

import com.elritix.data.network.model.AppVersionModel
import app.model.AppVersion

internal object CheckUpdateMapper : (AppVersionModel) -> AppVersion {
    override fun invoke(it: AppVersionModel) = AppVersion()
}
