/*
 * Base DialogFragment that inflates its content through a ViewBinding supplied by a subclass,
 * shows it in a full-screen dialog style, and calls initViews once the view exists. The binding
 * and the RxJava subscriptions in disposables live from onCreateView until onDestroyView, which
 * releases both. Lifecycle events also go to Sensors Analytics' FragmentTrackHelper. A
 * BatchSubscribeFragment subclass additionally gets a permission-request launcher.
 */
package com.dalnetec.ts.app

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import group.deny.app.reader.BatchSubscribeFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewBinding-aware base DialogFragment.
 */
abstract class BaseVbDialogFragment<VB : ViewBinding> : DialogFragment() {
    /**
     * onDestroyView clears this container rather than disposing it, so it stays usable if the view
     * is created again.
     */
    val disposables = CompositeDisposable()

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window gives
     * null.
     */
    var binding: VB? = null
    var permissionLauncher: ActivityResultLauncher<String>? = null
    var currentIndex = -1

    open fun onRangeChanged(sameCount: Int, nextIndex: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is BatchSubscribeFragment) {
            // registerForActivityResult must be called before the fragment is started, which is
            // why it happens in onCreate. The result, granted or not, goes to
            // handleNotificationPermission.
            permissionLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { granted ->
                (this@BaseVbDialogFragment as BatchSubscribeFragment).handleNotificationPermission(granted)
            }
        }
    }

    /**
     * Full-screen loading-style dialog that closes on outside touch.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This method is final, so every subclass gets the same dialog, and a touch outside it
        // cancels it.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // createBinding runs on every view creation, so a recreated view always gets a fresh
        // binding.
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        disposables.clear()
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /** Auto-called once the view is created; initialize UI/logic here. */
    abstract fun initViews()

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs after the super call, when the view and binding already exist, and before
        // the tracking call.
        initViews()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    // Sensors Analytics automatic-tracking hooks.

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
