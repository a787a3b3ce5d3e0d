/*
 * Handles the feedback form's buttons, chosen by clickType: 0 closes the activity with its exit
 * transition, and any other value checks the form and then starts a submit. The submit runs off
 * the main thread. Its subscription is kept in the fragment's disposables.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit

import android.view.View
import androidx.core.app.ActivityCompat
import app.billing.ToastUtils
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.index.SwitchRunnable
import io.reactivex.Completable
import rg.Schedulers

class SubmitFeedBackClickListener(private val fragment: SubmitFeedBackFragment, private val clickType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
            else -> {
                // 内容和图片都为空时提示，否则提交反馈
                if (fragment.binding!!.etFeedBack.text.toString().trim().isEmpty() &&
                    fragment.getViewImgAdapter().itemCount == 0
                ) {
                    ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.error_report_empty_hint))
                } else {
                    fragment.mLoadingDialog.show()
                    // The runnable runs on the IO scheduler. Success does nothing here. An error
                    // arrives on that background thread, so the loading dialog is dismissed
                    // through runOnUiThread; it is skipped if the fragment has no activity.
                    val disposable = Completable.fromRunnable(SwitchRunnable(fragment, 3))
                        .subscribeOn(Schedulers.IO)
                        .subscribe({}, { fragment.activity?.runOnUiThread { fragment.mLoadingDialog.dismiss() } })
                    fragment.disposables.add(disposable)
                }
            }
        }
    }
}
