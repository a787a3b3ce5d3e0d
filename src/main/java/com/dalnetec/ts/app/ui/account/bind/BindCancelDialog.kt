/*
 * Shows a dialog about cancelling the binding identified by snsType and nickname, in one of two
 * states picked by fields the caller sets before showing it. onCreateView inflates the layout into
 * binding. onViewCreated wires the three buttons to BindDialogClickListener with indices 0 to 2
 * and fills in the texts. onDestroyView clears binding. cancelFailed, snsType, nickname and
 * failureText are read only in onViewCreated, so changing them after the view exists does not
 * update it.
 */
package com.dalnetec.ts.app.ui.account.bind

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.ui.binding.BindDialogBinding
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BindCancelDialog : DialogFragment() {
    var binding: BindDialogBinding? = null
    var presenter: BindPresenter? = null
    var cancelFailed = false
    var snsType = ""
    var nickname = ""
    var failureText = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A ColorDrawable with no color replaces the window's own background, so only the inflated
        // layout's background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable())
        binding = BindDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_bind, container, false))
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding no longer holds the destroyed view tree; onCreateView builds a
        // new one if the view is recreated.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Lifecycle and visibility callbacks below are forwarded to FragmentTrackHelper for
        // analytics after the superclass call.
        dialog?.let { dialog ->
            val dm = resources.displayMetrics
            dialog.window?.apply {
                // Width is 85% of the screen width, truncated: a 1080 px wide display gives 918
                // px. Height follows the content.
                setLayout((dm.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onCreateView always assigns it before onViewCreated
        // runs.
        binding!!.run {
            failText.setOnClickListener(BindDialogClickListener(this@BindCancelDialog, 0))
            confirmCancelText.setOnClickListener(BindDialogClickListener(this@BindCancelDialog, 1))
            confirmText.setOnClickListener(BindDialogClickListener(this@BindCancelDialog, 2))
            if (cancelFailed) {
                titleText.text = getString(R.string.bind_cancel_fail)
                descText.text = failureText
                // INVISIBLE rather than GONE keeps the hidden group's space in the layout.
                confirmGroup.visibility = View.INVISIBLE
                failText.visibility = View.VISIBLE
            } else {
                val title = String.format(getString(R.string.bind_cancel_confirm_format), nickname)
                titleText.text = title
                // Only the exact string "apple" gets a fixed hint without the nickname. Any other
                // value formats nickname into the generic hint.
                if (snsType == "apple") {
                    descText.text = getString(R.string.bind_cancel_hint_apple)
                } else {
                    val desc = String.format(getString(R.string.bind_cancel_hint), nickname)
                    descText.text = desc
                }
                confirmGroup.visibility = View.VISIBLE
                failText.visibility = View.INVISIBLE
            }
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
