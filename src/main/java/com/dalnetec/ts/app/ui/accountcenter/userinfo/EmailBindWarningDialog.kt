/*
 * Shows a centered warning dialog, 77% of the screen width, offering to skip or bind an email.
 * initViews wires the cancel and confirm texts to ClickActionListener kinds 0 and 1, which read
 * mListener, so setListener must be called before either button is clicked.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalnetec.ts.app.BaseVbDialogFragment
import com.dalnetec.ts.app.R
import app.ui.binding.BindWarningDialogBinding

class EmailBindWarningDialog : BaseVbDialogFragment<BindWarningDialogBinding>() {
    override fun initViews() {
        binding!!.cancelText.setOnClickListener(ClickActionListener(this, 0))
        binding!!.confirmText.setOnClickListener(ClickActionListener(this, 1))
    }

    /**
     * The layout is inflated without attaching to group, and the binding wraps the inflated root.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) =
        BindWarningDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_email_bind_warning,
                group,
                false
            )
        )

    override fun onStart() {
        super.onStart()
        // Both dialog and its window may be null, so size and gravity are applied only when both
        // exist.
        dialog?.apply {
            val displayMetrics = this@EmailBindWarningDialog.resources.displayMetrics
            // Width example: on a screen 1080 px wide, (1080 * 0.77f).toInt() is 831, since 831.6
            // is truncated; the height follows the content.
            window?.setLayout(
                (displayMetrics.widthPixels * 0.77f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.CENTER)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Holds the fragment and screen callback that the button listeners act through; reading it
     * before setListener throws.
     */
    lateinit var mListener: EmailBindWarningListener

    /** What the screen that opens the warning is told of its two choices. */
    interface OnItemClickListener {
        fun onSkipClick()

        fun onBindClick()
    }

    /** Set before show: the buttons act from this dialog's screen and report to listener. */
    fun setListener(listener: OnItemClickListener) {
        mListener = EmailBindWarningListener(this, listener)
    }

}
