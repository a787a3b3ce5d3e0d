package app.ui.layout

/**
 * Told when an expandable text opens or closes.
 */
interface ToggleListener {
    fun setExpandState(expanded: Boolean)
}
