package com.dalnetec.ts.app.ui.payment.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentChannel
import app.ui.binding.ProductPageBinding
import com.dalnetec.ts.app.R
import com.evbetor.app.widget.NewStatusLayout

/** The payment dialog's views (dialog_fragment_payment_layout) under the names its fragment reads them by. */
internal val ProductPageBinding.flLoadingPurchase: ConstraintLayout get() = purchaseLoadingLayout
internal val ProductPageBinding.productPageState: NewStatusLayout get() = pageStatusLayout
internal val ProductPageBinding.recyclerView: RecyclerView get() = productList

/** The dialog's purchase caption (tv_purchase), the tappable title of the sheet. */
internal val ProductPageBinding.mTitleView: View get() = root.findViewById(R.id.tv_purchase)!!

/** A payment channel's display name (its title), by which the dialog's items report a click. */
internal val PaymentChannel.name: String get() = title
