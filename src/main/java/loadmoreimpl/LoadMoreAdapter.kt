package loadmoreimpl

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.ToastUtils
import com.dalnetec.ts.app.R
import loadmore.LoadMoreWrapper

/**
 * The list's adapter: the wrapped adapter's items, then one footer row once there are items. The
 * footer shows loading while more can be loaded (and asks the listener for the next page when it
 * is bound), a retry hint after a failed load, or the no-more hint at the end when showNoMore is on.
 */
class LoadMoreAdapter(val innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /** Whether loading more is on, and whether the last load failed; owner made this adapter. */
    class LoadState(val owner: LoadMoreWrapper) {
        var enabled = true
        var failed = false
    }

    lateinit var state: LoadState

    var onLoadMoreListener: OnLoadMoreListener? = null

    /** Shows the no-more hint in the footer once loading more is off. */
    var showNoMore = false

    /** The footer shows the retry hint; a tap on it loads again. */
    var loadFailed = false

    /** Set when loading more was turned off or on: the footer row is redrawn or dropped. */
    var enabledChanged = false
        set(value) {
            field = value
            if (value) {
                field = false
                notifyDataSetChanged()
            }
        }

    /** A page was asked for and has not come yet; the footer asks only once per page. */
    private var loading = false

    private class FooterHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    init {
        innerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                loading = false
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyItemRangeChanged(positionStart, itemCount, payload)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                loading = false
                notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        })
    }

    private fun hasFooter(): Boolean =
        innerAdapter.itemCount > 0 && (state.enabled || loadFailed || showNoMore)

    override fun getItemCount(): Int = innerAdapter.itemCount + if (hasFooter()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (position >= innerAdapter.itemCount) FOOTER_TYPE else innerAdapter.getItemViewType(position)

    override fun getItemId(position: Int): Long =
        if (position >= innerAdapter.itemCount) FOOTER_ID else innerAdapter.getItemId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != FOOTER_TYPE) {
            return innerAdapter.onCreateViewHolder(parent, viewType)
        }
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text.gravity = Gravity.CENTER
        val padding = ToastUtils.dp(16)
        text.setPadding(padding, padding, padding, padding)
        return FooterHolder(text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is FooterHolder) {
            innerAdapter.onBindViewHolder(holder, position)
            return
        }
        val text = holder.text
        when {
            loadFailed -> {
                text.setText(R.string.load_more_failed)
                text.setOnClickListener {
                    // A tap on the failed footer clears the failure and asks for the page again.
                    loadFailed = false
                    state.failed = false
                    state.enabled = true
                    notifyFooterChanged(this)
                }
            }
            state.enabled -> {
                text.setText(R.string.load_more_loading)
                text.setOnClickListener(null)
                if (!loading) {
                    loading = true
                    onLoadMoreListener?.onLoadMore()
                }
            }
            else -> {
                text.setText(R.string.load_more_end)
                text.setOnClickListener(null)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder !is FooterHolder) innerAdapter.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is FooterHolder) innerAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is FooterHolder) innerAdapter.onViewDetachedFromWindow(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    companion object {
        private const val FOOTER_TYPE = -0x7ffff000
        private const val FOOTER_ID = Long.MIN_VALUE

        /** Redraws the footer row, e.g. after a failure or the end of the list. */
        @JvmStatic
        fun notifyFooterChanged(adapter: LoadMoreAdapter) {
            adapter.loading = false
            if (adapter.hasFooter()) {
                adapter.notifyItemChanged(adapter.innerAdapter.itemCount)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
