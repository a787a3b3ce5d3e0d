/*
 * Sets per-item spacing for RecyclerViews, with each kind a fixed rule set chosen when the
 * decoration is built. Every branch first lets the base class zero outRect, then writes only the
 * edges it needs, in pixels converted from dp by ToastUtils. Kinds 7 and 8 look up the Epoxy model
 * at the item's adapter position and choose spacing by model type. The other kinds use fixed sizes
 * or the item's position.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import com.dalnetec.ts.app.ui.payment.epoxy_models.CarouselNoSnapModel as l0_2
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentBannerModel
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelTitleDialogItemMarker
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelTitleItemMarker
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentHorizontalScrollerModel
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuItemListener
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuItemMarker
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuItemModel

// Item spacing; [kind] selects the layout rules of the list using it.
class StoreMoreItemDecoration(val kind : Int) : RecyclerView.ItemDecoration() {
    /**
     * RecyclerView calls this for every child during layout. The values written become extra space
     * around the item, not padding inside it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when(this.kind){
            0 -> {
                // super zeroes all four edges, so any edge a branch leaves alone ends as 0 rather
                // than keeping a value from an earlier item.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = ToastUtils.dp(20)
                outRect.right =ToastUtils.dp(20)

            }
            // Kinds 1 and 2 give the same result: 11dp below each item and nothing else.
            1 ->{
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = ToastUtils.dp(11)
            }
            2 ->{
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = ToastUtils.dp(11)
            }
            3 ->{
                super.getItemOffsets(outRect, view, parent, state)
                // Layout position 0 is the first item laid out, and only it gets a 15dp left
                // inset.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left =ToastUtils.dp(15)
                }
            }
            4 ->{
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = ToastUtils.dp(16)
                // Copies left so the two sides stay equal if the left value changes.
                outRect.right = outRect.left
            }
            5 ->{
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = ToastUtils.dp(21)
                outRect.right = ToastUtils.dp(21)
            }
            6 ->{
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first item gets 15dp on top; the sides are uneven, with 15dp on the
                // left and 26dp on the right.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = ToastUtils.dp(15)
                }
                outRect.left = ToastUtils.dp(15)
                outRect.right = ToastUtils.dp(26)
            }
            7 ->{
                super.getItemOffsets(outRect, view, parent, state)
                // Adapter position is -1 for a view being removed or not yet bound; returning
                // early keeps the zeroed rect from super.
                val position: Int = parent.getChildAdapterPosition(view)
                if (position < 0) {
                    return
                }

                val adapter = parent.adapter
                // Only an Epoxy adapter exposes the models that spacing is chosen from; any other
                // adapter gets no spacing.
                if (adapter !is EpoxyControllerAdapter) {
                    outRect.setEmpty()
                    return
                }

                val model = adapter.getModelAtPosition(position)
                // toInt truncates each converted float toward zero, dropping any fraction of a
                // pixel.
                if (model is PaymentBannerModel) {
                    outRect.top = ToastUtils.dpF(13f).toInt()
                    outRect.bottom = ToastUtils.dpF(7f).toInt()
                    outRect.left = ToastUtils.dpF(16f).toInt()
                    outRect.right = ToastUtils.dpF(16f).toInt()
                } else if (model is PaymentSkuItemModel) {
                    // A SKU item at position 0 gets 4dp on top instead of 10dp; its sides are 15dp
                    // either way.
                    if (position == 0) {
                        outRect.top = ToastUtils.dpF(4f).toInt()
                        outRect.left = ToastUtils.dpF(15f).toInt()
                        outRect.right = ToastUtils.dpF(15f).toInt()
                    } else {
                        outRect.top = ToastUtils.dpF(10f).toInt()
                        outRect.left = ToastUtils.dpF(15f).toInt()
                        outRect.right = ToastUtils.dpF(15f).toInt()
                    }
                } else if (model is l0_2) {
                    // These models get no spacing on any edge.
                    outRect.setEmpty()
                } else if (model is PaymentChannelTitleItemMarker) {
                    outRect.top = ToastUtils.dpF(17f).toInt()
                    outRect.left = ToastUtils.dpF(16f).toInt()
                    outRect.right = ToastUtils.dpF(16f).toInt()
                    outRect.bottom = ToastUtils.dpF(14f).toInt()
                } else if (model is PaymentSkuItemListener) {
                    outRect.top = ToastUtils.dpF(15f).toInt()
                    outRect.bottom = ToastUtils.dpF(1f).toInt()
                } else {
                    outRect.top = ToastUtils.dpF(10f).toInt()
                    outRect.left = ToastUtils.dpF(16f).toInt()
                    outRect.right = ToastUtils.dpF(16f).toInt()
                    outRect.bottom = ToastUtils.dpF(16f).toInt()
                }
            }
            8 ->{
                super.getItemOffsets(outRect, view, parent, state)
                // The same position and adapter guards as in kind 7 run before the model lookup.
                val position: Int = parent.getChildAdapterPosition(view)
                if (position < 0) {
                    return
                }

                val adapter = parent.adapter
                if (adapter !is EpoxyControllerAdapter) {
                    outRect.setEmpty()
                    return
                }

                val model = adapter.getModelAtPosition(position)
                // Horizontal scroller models get only 12dp side insets, with no top or bottom
                // space.
                if (model is PaymentHorizontalScrollerModel) {
                    outRect.left = ToastUtils.dpF(12f).toInt()
                    outRect.right = ToastUtils.dpF(12f).toInt()
                } else if (model is l0_2) {
                    outRect.setEmpty()
                } else if (model is PaymentChannelTitleDialogItemMarker) {
                    outRect.top = ToastUtils.dpF(10f).toInt()
                    outRect.left = ToastUtils.dpF(20f).toInt()
                    outRect.right = ToastUtils.dpF(20f).toInt()
                    outRect.bottom = ToastUtils.dpF(12f).toInt()
                } else if (model is PaymentSkuItemMarker) {
                    outRect.top = ToastUtils.dpF(16f).toInt()
                    outRect.left = ToastUtils.dpF(20f).toInt()
                    outRect.right = ToastUtils.dpF(20f).toInt()
                    outRect.bottom = ToastUtils.dpF(12f).toInt()
                } else {
                    outRect.top = ToastUtils.dpF(10f).toInt()
                    outRect.left = ToastUtils.dpF(20f).toInt()
                    outRect.right = ToastUtils.dpF(20f).toInt()
                    outRect.bottom = ToastUtils.dpF(5f).toInt()
                }
            }
            9 ->{
                super.getItemOffsets(outRect, view, parent, state)
                // The first adapter item gets 15dp on top and the rest get 10dp, so the first
                // item's top gap matches the side insets.
                val padding = ToastUtils.dp(15)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = padding
                } else {
                    outRect.top = ToastUtils.dp(10)
                }
                outRect.left = padding
                outRect.right = padding
            }
            10 ->{
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = ToastUtils.dp(20)
                // The sides differ by 1dp: 20dp on the left and 19dp on the right.
                outRect.right = ToastUtils.dp(19)
            }
            11->{
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter != null) {
                    val position = parent.getChildAdapterPosition(view)
                    // Only the last item gets the 58dp bottom space; for example, with 10 items
                    // only position 9 matches.
                    if (position == parent.adapter!!.itemCount - 1) {
                        outRect.bottom = ToastUtils.dpF(58f).toInt()
                    }
                }
            }
            12->{
                super.getItemOffsets(outRect, view, parent, state)
                // Only layout position 0 gets 10dp on top, and every other edge stays zero.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = ToastUtils.dp(10)
                }
            }
            else ->{
                // Any kind not listed above, including negative values, gets 8dp on both sides.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right =ToastUtils.dp(8)
                outRect.left = ToastUtils.dp(8)
            }
        }
    }
}
