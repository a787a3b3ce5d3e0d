package adapterstate

/** Marks its state dirty when the positions it follows change. */
class StateCallback(@JvmField val state: AdapterState) {
    fun onChanged() {
        state.dirty = true
    }
}
