package view

/** A context that inflates with a given theme. */
typealias ThemedContext = android.view.ContextThemeWrapper
