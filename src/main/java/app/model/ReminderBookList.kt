package app.model

/**
 * The books the user asked to be reminded of.
 */
data class ReminderBookList(
    val books: List<ReminderBook> = emptyList()
)
