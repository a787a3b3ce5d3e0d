package adapterstate

import adapters.ItemAdapter
import observers.StateDataObserver

/**
 * What a list adapter shows as it changes: the first, last and anchor positions (-1 while unset),
 * and whether the state changed since it was last read (dirty).
 */
class AdapterState {
    @JvmField var startPosition: Int = -1
    @JvmField var endPosition: Int = -1
    @JvmField var anchorPosition: Int = -1
    @JvmField var dirty: Boolean = false
    lateinit var stateCallback: StateCallback
    lateinit var dataObserver: StateDataObserver
    lateinit var adapter: ItemAdapter
    lateinit var config: StateConfig
}
