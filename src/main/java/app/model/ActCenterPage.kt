package app.model

/**
 * A page of the activity center: its activities and the token that asks for the next page.
 */
data class ActCenterPage(
    val list: List<ActAll> = emptyList(),
    val nextToken: Int = 0
)
