/*
 * Flat immutable message record in which addTime is a Long while every other numeric field is an
 * Int.
 */
package app.model

data class NewMessage(
        val id: Int,
        val title: String,
        val content: String,
        val statusCode: String,
        val platform: Int,
        val addTime: Long,
        val type: Int,
        val status: Int,
        val eventId: String,
        val groupId: String
)
