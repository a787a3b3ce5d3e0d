/*
 * Holds one quick entry with text, image, action and a time window.
 */
package app.model

/**
 * Nothing here checks that startTime precedes endTime.
 */
data class ActQuick(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val action: String,
    val startTime: Long,
    val endTime: Long)
