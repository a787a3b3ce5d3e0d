package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Abstract, with a protected constructor that passes its context and attributes to FrameLayout.
 */
abstract class PaymentDialogSinglePurchase @JvmOverloads protected constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
