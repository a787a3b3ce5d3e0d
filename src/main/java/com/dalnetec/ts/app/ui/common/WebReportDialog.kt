/*
 * Shows a dialog where the user writes an error report about a web page, optionally attaches a
 * screenshot file, and submits it through a view model. The page URL and screenshot path come from
 * the fragment arguments. initViews wires RxJava streams for the text input, the checkbox, the
 * close and submit buttons, and the view model's report result. The click and result subscriptions
 * are added to disposables. Any result shows its description as a toast, and only a success closes
 * the dialog.
 */
package com.dalnetec.ts.app.ui.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dalnetec.ts.app.BaseVbDialogFragment
import com.dalnetec.ts.app.R
import app.ui.binding.ReportDialogBinding
import resource.SuccessState
import app.billing.ToastUtils
import app.viewmodel.ViewModelFactory
import java.io.File

class WebReportDialog : BaseVbDialogFragment<ReportDialogBinding>() {
    /**
     * Created on first access through this dialog's ViewModelProvider, so it is scoped to the
     * dialog.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(3)).get(
            PatternHolder::class.java
        )
    }
    /**
     * Missing arguments become empty strings, and a blank photo path means submit sends no file.
     */
    private val webUrl by lazy { arguments?.getString("web_url") ?: "" }
    private val photoFilePath by lazy { arguments?.getString("photo_file") ?: "" }

    override fun initViews() {
        // After-text-change events of the input: update the counter and cut the text to 500 chars
        ad.c_2(binding!!.reportErrorEditInput, 0)
            .doOnNext {
                val length = it.b?.length ?: 0
                val text = String.format("%s/500", length)
                val builder = SpannableStringBuilder(text)
                if (length > 0) {
                    val span = ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorAccent
                        )
                    )
                    // Colours only the count and not "/500": for "12/500", text.length - 4 = 2
                    // covers "12".
                    builder.setSpan(span, 0, text.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                binding!!.reportErrorEditCount.text = builder
            }
            .filter {
                // Only events over 500 characters pass, so the toast and the trimming happen only
                // on overflow.
                val length = it.b?.length ?: 0
                if (length > 500) {
                    ToastUtils.show(
                        requireContext(),
                        getString(R.string.web_dialog_report_sum_input)
                    )
                }
                length > 500
            }
            .doOnNext {
                // Deleting from the Editable changes the text again, and that event reports
                // exactly 500, so the filter stops it.
                it.b?.let { editable -> editable.delete(500, editable.length) }
            }
            .subscribe()

        // Skips the memory and disk caches, so the file at this path is read fresh every time.
        Glide.with(binding!!.webReportScreenshot).load(photoFilePath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding!!.webReportScreenshot)

        // Click events of the views
        val cbClick = cg.RxView.clicks(binding!!.webReportErrorCb)
            .subscribe {
                // The screenshot preview is visible only while the checkbox is checked, matching
                // whether submit attaches it.
                binding!!.webReportScreenshot.visibility =
                    if (binding!!.webReportErrorCb.isChecked) View.VISIBLE else View.GONE
            }
        disposables.add(cbClick)
        val closeClick = cg.RxView.clicks(binding!!.reportClose)
            .subscribe {
                dismiss()
            }
        disposables.add(closeClick)
        val submit = cg.RxView.clicks(binding!!.submit)
            .subscribe {
                // Trimmed text is sent as is, even when it is empty.
                val content = binding!!.reportErrorEditInput.text.toString().trim()
                val screenshot = binding!!.webReportErrorCb.isChecked
                if (screenshot) {
                    // A file is attached only when the box is checked and the path is not blank.
                    val file = if (photoFilePath.isNotBlank()) File(photoFilePath) else null
                    mViewModel.submitReport(file, content, webUrl)
                } else {
                    mViewModel.submitReport(null, content, webUrl)
                }
            }
        disposables.add(submit)

        val reportResult = mViewModel.reportResult.hide()
            .hide()
            .doOnNext {
                val text = it.data?.desc
                ToastUtils.show(requireContext(), text)
                // Non-success results leave the dialog open after the toast, so the user can
                // submit again.
                if (it.state == SuccessState) {
                    dismiss()
                }
            }
            .subscribe()
        disposables.add(reportResult)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ReportDialogBinding {
        return ReportDialogBinding.bind(
            inflater.inflate(
                R.layout.dialog_web_report_error,
                parent,
                false
            )
        )
    }

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // Runs on each resume and sets the width to 83% of the screen, so 1080 px gives 896 px,
        // with the height fitting the content.
        dialog?.window?.setLayout((metrics.widthPixels * .83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        @JvmStatic
        fun showDialog(dialog: WebReportDialog, manager: FragmentManager) {
            dialog.show(manager, null)
        }
    }
}
