/*
 * Every AdapterDataObserver callback, whatever range it reports, only sets dirty on the shared
 * AdapterState. Nothing here clears the flag.
 */
package observers

import adapterstate.AdapterState
import androidx.recyclerview.widget.RecyclerView

/** Follows a list adapter's data: any change marks the state dirty. */
class StateDataObserver(@JvmField val state: AdapterState) : RecyclerView.AdapterDataObserver() {
    /**
     * A full data change reports no range but marks the state dirty just like the ranged
     * callbacks.
     */
    override fun onChanged() {
        state.dirty = true
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        state.dirty = true
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        state.dirty = true
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        state.dirty = true
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        state.dirty = true
    }
}
