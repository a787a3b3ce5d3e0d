/*
 * On each UserInfo, copies the current core count from the repository provider into
 * AppPreferences; the userInfo argument itself is never read.
 */
package com.dalnetec.ts.app.ui.accountcenter

import app.model.UserInfo
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppPreferences

object FetchUserDisposable : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        AppPreferences.setCoreCount(AppStores.getCoreCount())
    }
}
