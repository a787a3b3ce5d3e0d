package com.dalnetec.ts.app.ui.payment.epoxy_models

import android.widget.FrameLayout

/**
 * Abstract, with a protected constructor that passes a null context to FrameLayout.
 */
abstract class PaymentDialogSinglePurchase protected constructor() : FrameLayout(null)
