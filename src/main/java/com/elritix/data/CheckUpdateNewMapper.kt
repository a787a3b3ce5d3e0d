/*
 * Builds an AppVersionNew by copying the nine fields of an AppVersionNewModel one for one, with no
 * conversion or defaults, so both types must keep matching field types.
 */
package com.elritix.data

import com.elritix.data.network.model.AppVersionNewModel
import model.AppVersionNew

internal object CheckUpdateNewMapper : (AppVersionNewModel) -> AppVersionNew {
    override fun invoke(it: AppVersionNewModel) = AppVersionNew(
        id = it.id,
        versionCode = it.versionCode,
        versionName = it.versionName,
        content = it.content,
        title = it.title,
        url = it.url,
        isForce = it.isForce,
        md5 = it.md5,
        size = it.size,
    )
}
