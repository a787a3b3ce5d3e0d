package app.model

/**
 * The quick activities, by the place that shows them ("mine" on the account page).
 */
data class QuickAct(
    val acts: Map<String, ActQuick> = emptyMap()
)
