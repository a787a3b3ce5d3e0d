/*
 * Handles a click on the message screen: it either shows the loading state and asks for the first
 * page of messages again, or closes the activity with its exit transition.
 */
package com.dalnetec.ts.app.ui.message

import android.view.View
import androidx.core.app.ActivityCompat

class MessageClickListener(
    val fragment: MessageFragment,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 reloads the message list, any other type closes the screen
        when (actionType) {
            0 -> {
                fragment.mStateHelper.showLoading()
                fragment.viewModel.apply {
                    dispose()
                    requestMessageList(0)
                }
            }
            else -> {
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
            }
        }
    }
}
