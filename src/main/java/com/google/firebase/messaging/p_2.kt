package com.google.firebase.messaging

import payload.NotificationPayload

/** A push message's notification part: what the notification shows and where a tap leads. */
class p_2(payload: NotificationPayload) {
    /** The title. */
    @JvmField
    val a: String? = payload.getString("gcm.n.title")

    /** The text. */
    @JvmField
    val b: String? = payload.getString("gcm.n.body")

    /** The address of the big picture. */
    @JvmField
    val c: String? = payload.getString("gcm.n.image")

    /** The intent action a tap starts. */
    @JvmField
    val d: String? = payload.getString("gcm.n.click_action")
}
