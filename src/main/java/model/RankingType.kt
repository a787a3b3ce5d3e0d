package model

/** One ranking list the ranking page shows as a tab: its type key and its display name. */
data class RankingType(
    val type: String = "",
    val name: String = ""
)
