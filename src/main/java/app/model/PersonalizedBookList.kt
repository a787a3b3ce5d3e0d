package app.model

/**
 * The personalized sections of the store.
 */
data class PersonalizedBookList(
    val items: List<PersonalizedItem> = emptyList()
)
