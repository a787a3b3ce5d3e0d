package com.linecorp.linesdk.openchat.ui

import android.view.View
import androidx.lifecycle.Observer
import com.dalnetec.ts.app.ui.account.email.EmailState
import com.dalnetec.ts.app.ui.account.email.changeemail.ChangeEmailFragment

/**
 * The change-email screen's step switch (kind 2): the address step slides back in from the left,
 * the code step in from the right, and the other pane slides out.
 */
class i_2(private val fragment: ChangeEmailFragment, private val kind: Int) : Observer<EmailState> {
    override fun onChanged(value: EmailState) {
        val input = fragment.mInputEmailRoot.rootView
        val verify = fragment.mVerifyCodeRoot.root
        when (value) {
            EmailState.INPUT_EMAIL -> if (input.visibility != View.VISIBLE) {
                fragment.slideInFromLeft(input)
                fragment.slideOutToRight(verify)
            }
            EmailState.VERIFY_CODE -> if (verify.visibility != View.VISIBLE) {
                fragment.slideInFromRight(verify)
                fragment.slideOutToLeft(input)
            }
        }
    }
}
