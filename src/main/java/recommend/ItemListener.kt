package recommend

import com.dalnetec.ts.app.ui.dynamicmodel.Event

/**
 * Receives the clicks of the store's recommend sections. position is the list position that picks
 * the section, and integer the index inside it (null where the event has none).
 */
interface ItemListener {
    fun onItemEvent(type: Event, position: Int, integer: Int?)
}
