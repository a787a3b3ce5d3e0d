/*
 * Immutable value carrying an invite event's id, name, description and image.
 */
package app.model

data class InviteEventData(
    val eventId: Int,
    val eventName: String,
    val eventDesc: String,
    val eventImg: String
)
