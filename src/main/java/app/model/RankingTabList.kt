package app.model

/**
 * Wraps one list; equality compares its elements in order.
 */
data class RankingTabList(
    val list: List<RankingTabInfo>
)
