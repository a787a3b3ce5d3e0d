package com.google.firebase.messaging

import messaging.MessagingEvent
import org.json.JSONObject
import java.io.OutputStream

/** Writes messaging events for the event log. */
object n_2 {
    @JvmField
    val a_3 = Encoder()

    class Encoder {
        /** Writes the event as JSON text. */
        fun i(event: MessagingEvent, stream: OutputStream) {
            stream.write(JSONObject(event.fields).toString().toByteArray(Charsets.UTF_8))
        }
    }
}
