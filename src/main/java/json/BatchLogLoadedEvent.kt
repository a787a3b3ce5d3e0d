package json

import android.util.JsonReader
import java.io.IOException

/** Reads one value from JSON. */
interface BatchLogLoadedEvent {
    @Throws(IOException::class)
    fun parseJson(reader: JsonReader): Any?
}
