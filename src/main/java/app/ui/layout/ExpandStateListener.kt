package app.ui.layout

/**
 * The detail page's name for a listener of an expandable text's state.
 */
interface ExpandStateListener : ToggleListener
