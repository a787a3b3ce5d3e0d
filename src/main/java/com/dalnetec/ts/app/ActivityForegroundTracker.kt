/*
 * Lifecycle callbacks that style each started activity's status bar and detect a return to the
 * same activity. On start, the theme's windowTranslucentStatus attribute and the app_theme_light
 * resource decide whether SystemBarUtils makes the status bar translucent or gives it light mode.
 * Resume and pause share currentActivity and lastPausedTime, so a later resume is compared with
 * the one before it.
 */
package com.dalnetec.ts.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import systembar.SystemBarUtils

class ActivityForegroundTracker : Application.ActivityLifecycleCallbacks {
    private var currentActivity: Activity? = null
    /**
     * Set on every pause of any activity, not only the tracked one.
     */
    private var lastPausedTime = 0L

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // 沉浸式状态栏
        val typedArray = activity.theme.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.windowTranslucentStatus
            )
        )
        // Index 0 is the only attribute requested above, and it defaults to false when the theme
        // does not set it.
        val translucent = typedArray.getBoolean(0, false)
        typedArray.recycle()
        if (translucent) {
            SystemBarUtils.applyTranslucentStatusBar(activity.window)
        }
        // 状态栏字体
        val lightStatusBar = activity.resources.getBoolean(R.bool.app_theme_light)
        // Light mode is only switched on here; a false flag leaves the window's current mode as it
        // is.
        if (lightStatusBar) {
            SystemBarUtils.setStatusBarLightMode(activity.window, true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Fires only when the same instance resumes again and at least 100 ms have passed since
        // the last pause. For example, a pause at t=1000 and a resume at 1050 is skipped, while a
        // resume at 1200 schedules the "APP" work.
        if (currentActivity == activity
            && System.currentTimeMillis() - lastPausedTime > 100
            && activity is PageHostActivity
        ) {
            (activity as BaseActivity).scheduleActionWork("APP")
        }
        // Stored after the check, so the check above compares against the activity resumed before
        // this one.
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        lastPausedTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only for the tracked activity, so destroying some other activity keeps the
        // reference, and a destroyed tracked one is not kept.
        if (currentActivity == activity) {
            currentActivity = null
        }

    }

}
