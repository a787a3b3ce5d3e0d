package com.dalnetec.ts.app.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.dalnetec.ts.app.InAppUpdateLifecycle
import com.dalnetec.ts.app.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import ya.k_2

class UpdateSnackbar(override val activity: MainActivity) : InAppUpdateLifecycle(activity) {
    @SuppressLint("RestrictedApi")
    override fun onUpdateDownloaded() {
        val view = activity.findViewById<View>(R.id.main_home_container)
                ?: activity.window.decorView
        val bar = k_2.f(view, activity.getString(R.string.in_app_update_desc), -2)
        val action = activity.getString(R.string.in_app_update_install)
        val listener = UpdateBannerClickListener(activity, 0)
        // Setup the action button.
        val snackbarLayout = bar.i
        val actionView = (snackbarLayout.getChildAt(0) as SnackbarContentLayout)
                .actionView

        if (!TextUtils.isEmpty(action)) {
            bar.A = true
            actionView.visibility = View.VISIBLE
            actionView.text = action
            actionView.setOnClickListener { view ->
                listener.onClick(view)
                bar.a(Snackbar.Callback.DISMISS_EVENT_ACTION)
            }
        } else {
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
            bar.A = false
        }
        val color = Color.parseColor("#FFB2B4C1")
        (snackbarLayout.getChildAt(0) as SnackbarContentLayout)
                .actionView.setTextColor(color)

        bar.g()
    }
}
