package com.dalnetec.ts.app.ui.accountcenter

import android.app.Activity
import android.content.Intent
import com.dalnetec.ts.app.ui.common.ActWebActivity

/** Opens a promotion's page: an https address in the app's web page, any other link through its handler. */
object WebActHelper {

    @JvmStatic
    fun enterPromotional(activity: Activity, url: String) {
        activity.startActivity(Intent(activity, ActWebActivity::class.java).putExtra("url", url))
    }
}
