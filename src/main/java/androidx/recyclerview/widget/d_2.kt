package androidx.recyclerview.widget

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Hands a list diff's updates to an adapter. Positions are list positions; a BaseQuickAdapter's
 * rows start after its header rows, so they are shifted by the header count.
 */
class d_2(private val adapter: RecyclerView.Adapter<*>, private val kind: Int) : ListUpdateCallback {
    private fun row(position: Int): Int =
        position + ((adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0)

    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(row(position), count)

    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(row(position), count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(row(fromPosition), row(toPosition))

    override fun onChanged(position: Int, count: Int, payload: Any?) =
        adapter.notifyItemRangeChanged(row(position), count, payload)
}
