/*
 * A clickable colored text span whose action number, set by the constructor used, picks what a tap
 * does. Action 0 resends the bind code from a BindOrLoginEmailFragment, and 1 resends the change
 * code from a ChangeEmailFragment. Any other value opens the online service screen from a
 * PaymentFooter. host is cast to the type the action expects, so a mismatched pair throws at the
 * cast.
 */
package com.dalnetec.ts.app.ui.account.email.bindemail

import android.graphics.Color
import android.view.View
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.email.EmailBaseFragment
import com.dalnetec.ts.app.ui.account.email.changeemail.ChangeEmailFragment
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentFooter
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import spans.ColorClickableSpan

class EmailFragmentClickListener private constructor(private val action: Int, private val host: Any, normalColor: Int, pressedColor: Int): ColorClickableSpan(normalColor, pressedColor) {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                host as BindOrLoginEmailFragment
                // againType true marks a resend. On success the view model emits it on
                // sendAgainSubject, and a blocked resend leaves the page unchanged.
                host.viewModel.sendBindEmailCode(host.email, host.type, true)
            }
            1 -> {
                host as ChangeEmailFragment
                host.mViewModel.sendChangeEmailCode(host.email, host.emailType, true)
            }
            else -> {
                host as PaymentFooter
                val source = ConsultSource(host.context.getString(R.string.app_name), host.context.getString(R.string.app_name), "test")
                Unicorn.openServiceActivity(host.context, host.context.getString(R.string.title_service_online), source)
            }
        }
    }

    /**
     * The fragment constructor uses one color for both the normal and pressed states, and the
     * caller picks action 0 or 1.
     */
    constructor(color: Int, host: EmailBaseFragment<*>, action: Int): this(action, host, color, color)
    /**
     * The footer constructor always uses action 2, which takes the else branch, with light gray as
     * the normal color.
     */
    constructor(host: PaymentFooter, pressedColor: Int): this(2, host, Color.LTGRAY, pressedColor)
}
