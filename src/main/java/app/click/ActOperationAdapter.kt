/*
 * Shows a non-empty operation list as one row whose text switcher cycles through the operations'
 * titles. The view holder is built with a text factory and a click listener that receives this
 * adapter, code 1 and the holder. The first bind copies the titles into a TextSwitcherAnimator and
 * starts it. Later binds keep that animator and only push its next switch back by 2000 ms, so the
 * title list stays as it was at the first bind.
 */
package app.click

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dalnetec.ts.app.R
import app.billing.ToastUtils
import app.model.ActOperationList
import com.dalnetec.ts.app.ui.accountcenter.TextViewFactory
import app.ui.binding.DiscountExplainBinding
import com.dalnetec.ts.app.ui.bookstore.HomeFragment
import com.dalnetec.ts.app.ui.coupon.CouponClickListener2
import com.evbetor.app.widget.TextSwitcherAnimator
import com.elritix.domain.model.ActOperation
import app.click.holder.ActOperationViewHolder

class ActOperationAdapter(private val actOperationList: ActOperationList, listener: HomeFragment) :
    RecommendBaseAdapter() {
    val listener: ItemClickListener = listener

    /**
     * Null until the first bind; after that the same animator is reused for every rebind of the
     * row.
     */
    private var flipper: TextSwitcherAnimator? = null

    /** The title animator and the operations under the names the row's click listener reads. */
    val textSwitcher: TextSwitcherAnimator? get() = flipper

    val model: ActOperationList get() = actOperationList

    override fun getTopicBannerItem(position: Int): ActOperation {
        return actOperationList.list[position]
    }

    override fun getItemCount(): Int {
        // The whole list shares a single row, and a null or empty list gives no row at all.
        return if (actOperationList.list.isNullOrEmpty()) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Always 19, the only type onCreateViewHolder accepts.
        return 19
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (flipper == null) {
            // The cast holds because onCreateViewHolder only builds ActOperationViewHolder.
            val textSwitcher = (holder as ActOperationViewHolder).switcher
            val cloneTextList = ArrayList<CharSequence>(actOperationList.list.map {
                SpannableStringBuilder(it.title)
            })
            flipper = TextSwitcherAnimator(textSwitcher, cloneTextList).apply {
                startSwitching()
            }
        } else {
            // restart the switching delay
            flipper?.let { animator ->
                animator.handler.apply {
                    // Removing the task before reposting it keeps a single pending switch task, so
                    // a rebind moves the next title change to 2 s after the rebind instead of
                    // adding a second timer.
                    removeCallbacks(animator.switchTask)
                    postDelayed(animator.switchTask, 2000)
                }
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val helper = SingleLayoutHelper()
        val layoutWithMargin = ((ToastUtils.dpToPx(8f)).toInt())
        val layoutWithPadding = ((ToastUtils.dpToPx(6f)).toInt())
        helper.setBgColor(Color.WHITE)
        // Worked values: 8 dp × 2 gives 16 dp on the left and right, 6 dp on top, and 6 dp × 3
        // gives 18 dp at the bottom, each truncated to whole pixels.
        helper.setPadding(
            layoutWithMargin * 2, layoutWithPadding,
            layoutWithMargin * 2, layoutWithPadding * 3
        )
        return helper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {

            19 -> ActOperationViewHolder(
                DiscountExplainBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.ts_store_type_act, parent, false)
                )
            ).also {
                // The factory is set here, before the first bind hands the switcher to the
                // animator.
                it.switcher.setFactory(TextViewFactory(context, 1))
                it.itemView.setOnClickListener(
                    CouponClickListener2(
                        this,
                        1,
                        it
                    )
                )
            }

            else -> throw IllegalArgumentException("数据类型错误: viewType=$viewType")
        }
    }

}
