package com.dalnetec.ts.app.ui

import android.view.View

class UpdateBannerClickListener(val activity: MainActivity, val operation: Int) : View.OnClickListener {

    // 0 completes the downloaded in-app update, any other value hides the banner view.
    override fun onClick(v: View?) {
        when (operation) {
            0 -> activity.lifecycleObserver.appUpdateManager.completeUpdate()
            else -> activity.binding.guiderBoutique.visibility = View.GONE
        }
    }
}
