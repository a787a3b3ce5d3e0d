package loadmore

import androidx.recyclerview.widget.RecyclerView
import loadmoreimpl.LoadMoreAdapter

/**
 * Wraps a list adapter in a LoadMoreAdapter (the adapter to give the RecyclerView) and turns its
 * loading of more pages on and off.
 */
class LoadMoreWrapper private constructor(innerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {

    val adapter = LoadMoreAdapter(innerAdapter)

    init {
        adapter.state = LoadMoreAdapter.LoadState(this)
    }

    /** Turning it off ends the paging: the footer then shows the no-more hint or goes. */
    fun setLoadMoreEnabled(enabled: Boolean) {
        val state = adapter.state
        val wasEnabled = state.enabled
        state.enabled = enabled
        if (wasEnabled != enabled) {
            adapter.enabledChanged = true
        }
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createWithAdapter(innerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>): LoadMoreWrapper =
            LoadMoreWrapper(innerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }
}
