/*
 * DialogFragment that shows a message with a title, a description and two buttons, with texts
 * taken from its arguments bundle. The view is bound in onCreateView, the texts and button
 * listeners are applied in onViewCreated, and the binding is released in onDestroyView. onResume
 * sizes the window to 83% of the screen width. The Sensors tracking helpers are called from the
 * lifecycle methods, and the onPositive, onNegative and shouldDismiss values are held on the
 * fragment itself.
 */
package com.dalnetec.ts.app

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.MessageDialogBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class NormalDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! accesses below rely on that.
     */
    private var binding: MessageDialogBinding? = null

    /**
     * Read from arguments on first access; a missing key or bundle gives null, and the layout's
     * own text is then kept.
     */
    private val title by lazy { arguments?.getString("dia_title") }
    private val desc by lazy { arguments?.getString("dia_desc") }
    private val negative by lazy { arguments?.getString("dia_negative") }
    private val positive by lazy { arguments?.getString("dia_positive") }
    /**
     * True only when there is no arguments bundle at all. A bundle without "dia_dismiss" gives
     * Bundle.getBoolean's default of false.
     */
    internal val shouldDismiss by lazy { arguments?.getBoolean("dia_dismiss") ?: true }

    /**
     * Plain properties with no-op defaults, not stored in the arguments bundle.
     */
    var onPositive: () -> Unit = {}
    var onNegative: () -> Unit = {}

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Shown with a null tag, so the fragment cannot be found later by tag.
     */
    fun showDialog(manager: FragmentManager) {
        super.show(manager, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            // A tap outside the dialog cancels it without either button's listener running.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment adds the returned view to the
        // dialog itself.
        binding = MessageDialogBinding.bind(inflater.inflate(R.layout.dialog_nomal, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not hold the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        // Width is 83% of the screen, truncated; for example, 1080 px gives 896. Height wraps the
        // content. This is applied on every resume.
        dialog?.window?.setLayout((dm.widthPixels.times(0.83)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text is overwritten only when its argument is present.
        title?.let { binding!!.title.text = it }
        desc?.let { binding!!.content.text = it }
        negative?.let { binding!!.negative.text = it }
        positive?.let { binding!!.positive.text = it }
        // 0: positive button, 1: negative button
        binding!!.negative.setOnClickListener(
            DialogButtonClickListener(
                this,
                1
            )
        )
        binding!!.positive.setOnClickListener(
            DialogButtonClickListener(
                this,
                0
            )
        )
        // Passes the created view to the Sensors fragment tracker.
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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
