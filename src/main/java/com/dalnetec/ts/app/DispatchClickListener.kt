/*
 * One click listener type serving three unrelated kinds of click. Each constructor fixes mode and
 * fills the untyped target, data and extra slots, and onClick casts them back according to mode.
 * Mode 0 leaves the activity for the exit types, and mode 1 opens the detail's deep link. Mode 2
 * hands the stored objects and the view to b_2.d. Modes 0 and 1 end with a Sensors click-tracking
 * call, which mode 2 skips.
 */
package com.dalnetec.ts.app

import android.view.View
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.evbetor.app.view.manager.DialogController
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.navigation.DeepLinkRouter
import app.popup.UserActionPopActionDetail

class DispatchClickListener : View.OnClickListener {
    /**
     * 0: page-action
     * 1: deeplink
     * 2: qiyukf view holder click
     */
    private val mode: Int
    /**
     * Typed Any?, so each cast in onClick must match what the constructor for that mode stored, or
     * it throws ClassCastException.
     */
    private val target: Any?
    private val data: Any?
    private val extra: Any?

    /**
     * Dispatch user action
     */
    constructor(type: String, activity: BaseActivity, page: String) {
        // Type goes into data, the activity into target and the page into extra.
        mode = 0
        this.target = activity
        this.data = type
        this.extra = page
    }

    constructor(
        activity: BaseActivity,
        detail: UserActionPopActionDetail,
        dialogController: DialogController?
    ) {
        mode = 1
        target = activity
        data = detail
        extra = dialogController
    }

    /**
     * Forward the click to the qiyukf view holder
     */
    constructor(
        holder: com.qiyukf.unicorn.ui.viewholder.b_2,
        data: com.qiyukf.unicorn.h.a.d.c_2.b_2,
        dispatcher: com.qiyukf.unicorn.h.a.d.c_2.a
    ) {
        // The slots do not follow parameter order: the dispatcher goes into target, the holder
        // into data and the item into extra, and onClick reads them back in that arrangement.
        mode = 2
        this.target = dispatcher
        this.data = holder
        this.extra = data
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val type = data as String
                val activity = target as BaseActivity
                val page = extra as String
                // Types other than these three do nothing, but the click is still tracked below.
                when (type) {
                    "exit" -> {
                        // The page fields are cleared before the activity is left.
                        activity.currentPage = ""
                        activity.defaultPage = ""
                        // Page "APP" goes through onBackPressed, and any other page finishes the
                        // activity directly.
                        if (page == "APP") {
                            activity.onBackPressed()
                        } else {
                            activity.finish()
                        }
                    }
                    "exit_from_free", "exit_from_vip" -> {
                        activity.currentPage = ""
                        activity.defaultPage = ""
                        if (page == "APP") {
                            activity.onBackPressed()
                        } else {
                            activity.finish()
                        }
                    }
                }
            }
            1 -> {
                val activity = target as BaseActivity
                val action = data as UserActionPopActionDetail
                val dialogController = extra as DialogController?
                if (!DeepLinkRouter().openUriWithSource(
                        activity,
                        action.action,
                        ""
                    )
                ) {
                    // If the link cannot be opened, login is started and the dialog stays open.
                    LoginActivity.start(activity)
                } else {
                    // Throws if this listener was built with a null controller and the link
                    // opened.
                    dialogController!!.dismiss()
                }
            }
            else -> {
                com.qiyukf.unicorn.ui.viewholder.b_2.d(
                    data as com.qiyukf.unicorn.ui.viewholder.b_2,
                    extra as com.qiyukf.unicorn.h.a.d.c_2.b_2,
                    target as com.qiyukf.unicorn.h.a.d.c_2.a,
                    v
                )
                // Returning here skips the tracking call below.
                return
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
