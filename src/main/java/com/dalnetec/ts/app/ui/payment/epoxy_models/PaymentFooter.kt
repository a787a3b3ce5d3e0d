/*
 * Epoxy-generated footer that shows payment help text whose last characters become a colored span.
 * After props are set, setupContactHint rebuilds the text with that span and hands every touch on
 * the text to a TextLayoutHolder wrapping it.
 */
package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.email.bindemail.EmailFragmentClickListener
import app.ui.binding.PaymentHintBinding
import app.ui.layout.TextLayoutHolder

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentFooter(
    context: Context
) :
    FrameLayout(context, null, 0) {

    private val binding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_tips, this, false)
        addView(view)
        PaymentHintBinding.bind(view)
    }

    @AfterPropsSet
    fun setupContactHint() {
        val paymentHintContact = binding.root.findViewById<TextView>(R.id.payment_hint_contact)!!
        val formatText = SpannableString(paymentHintContact.text)
        val colorEmail = Color.parseColor("#4A90E2")
        // The span covers the four characters before the last one. For text of 30 characters it
        // runs from index 25 to 29, exclusive. Text shorter than five characters makes the start
        // negative, and setSpan then throws.
        formatText.setSpan(EmailFragmentClickListener(this, colorEmail), formatText.length - 5,
                formatText.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        paymentHintContact.text = formatText
        val textLayoutHolder = TextLayoutHolder(paymentHintContact)
        paymentHintContact.setOnTouchListener { v, event -> textLayoutHolder.onTouch(v, event) }
    }
}
