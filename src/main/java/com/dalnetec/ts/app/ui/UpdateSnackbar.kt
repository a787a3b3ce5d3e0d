/*
 * When an in-app update finishes downloading, shows an indefinite Snackbar. Its install action
 * uses UpdateBannerClickListener with operation 0, which completes the update.
 */
package com.dalnetec.ts.app.ui

import android.graphics.Color
import android.view.View
import com.dalnetec.ts.app.InAppUpdateLifecycle
import com.dalnetec.ts.app.R
import com.google.android.material.snackbar.Snackbar

class UpdateSnackbar(override val activity: MainActivity) : InAppUpdateLifecycle(activity) {
    override fun onUpdateDownloaded() {
        // Falls back to the window's decor view when the home container is absent, so the Snackbar
        // still has a view to anchor to.
        val view = activity.findViewById<View>(R.id.main_home_container)
                ?: activity.window.decorView
        val bar = Snackbar.make(view, activity.getString(R.string.in_app_update_desc), Snackbar.LENGTH_INDEFINITE)
        val action = activity.getString(R.string.in_app_update_install)
        val listener = UpdateBannerClickListener(activity, 0)
        // Setup the action button: an empty action hides it, and a click dismisses the bar.
        bar.setAction(action, listener)
        val color = Color.parseColor("#FFB2B4C1")
        bar.setActionTextColor(color)

        bar.show()
    }
}
