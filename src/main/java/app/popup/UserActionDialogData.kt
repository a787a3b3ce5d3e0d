/*
 * Holds an expiry time together with an untyped map of popups.
 */
package app.popup

data class UserActionDialogData(
    val expireTime: Long,
    val pops: Map<*, *>,
)
