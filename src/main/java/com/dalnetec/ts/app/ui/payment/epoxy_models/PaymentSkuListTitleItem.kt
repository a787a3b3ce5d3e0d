/*
 * Epoxy model for the plain title row; its bind hook is empty, so the layout shows as inflated.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import com.dalnetec.ts.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.TitleBinding

abstract class PaymentSkuListTitleItem : ViewBindingEpoxyModelWithHolder<TitleBinding>() {

    override fun TitleBinding.bind() {
    }
}
