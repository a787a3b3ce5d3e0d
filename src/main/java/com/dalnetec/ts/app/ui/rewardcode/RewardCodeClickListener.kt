/*
 * Handles both taps on the reward code screen: one instance backs the toolbar's back arrow, the
 * other validates the typed code and hands it to the fragment's view model.
 */
package com.dalnetec.ts.app.ui.rewardcode

import android.view.View
import app.billing.ToastUtils
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// value 0 navigates back, any other value submits the entered code
class RewardCodeClickListener(private val fragment: RewardCodeFragment, private val value: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (value) {
            0 -> {
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val code = fragment.mEditText.text.toString()
                // Only codes of 6 to 64 characters inclusive are sent; for example a 5-character
                // code shows the error toast and makes no request.
                if (code.length < 6 || code.length > 64) {
                    ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.error_text_reward_code))
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                } else {
                    fragment.mLoadingDialog.show()
                    fragment.mViewModel.connectCode(code)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }
}
