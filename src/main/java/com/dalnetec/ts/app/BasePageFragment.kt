/*
 * Base for page fragments. In onCreate it tells a PageHostActivity host which page is showing and
 * schedules action work for that page. It also forwards hidden, pause, resume, view-created and
 * visibility-hint events to Sensors Analytics' FragmentTrackHelper, each after the framework call.
 */
package com.dalnetec.ts.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BasePageFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activities implementing PageHostActivity are cast to BaseActivity, so they must also
        // extend it, or a ClassCastException is thrown.
        if (requireActivity() is PageHostActivity) {
            val adapter = requireActivity() as PageHostActivity
            // The page name becomes the host's defaultPage and is scheduled for action work during
            // onCreate. Because the view does not exist yet at that point, getPageName must not
            // depend on it.
            val pagePath = getPageName()
            (adapter as BaseActivity).defaultPage = pagePath
            (adapter as BaseActivity).scheduleActionWork(pagePath)
        }
    }

    /**
     * Names this page for the host activity. It is called from onCreate, before the view is
     * created.
     */
    abstract fun getPageName(): String

    // Sensors Analytics automatic-tracking hooks.

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
