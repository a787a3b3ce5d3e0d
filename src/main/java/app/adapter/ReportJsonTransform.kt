package app.adapter

import android.util.JsonReader
import json.BatchLogLoadedEvent
import org.json.JSONObject
import report.CrashReport

/** Crash reports to JSON text and back: whole reports, arrays of parts and stack frames. */
object ReportJsonTransform {
    @JvmField
    val jsonEncoder = JsonEncoder()

    class JsonEncoder {
        fun encode(report: CrashReport): String = JSONObject(report.values).toString()
    }

    /** Reads a JSON array, each element with parser. */
    @JvmStatic
    fun parseArray(reader: JsonReader, parser: BatchLogLoadedEvent): List<Any?> {
        val list = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) {
            list.add(parser.parseJson(reader))
        }
        reader.endArray()
        return list
    }

    /** Reads one stack frame: its address, symbol, file, offset and importance. */
    @JvmStatic
    fun parseFrame(reader: JsonReader): Map<String, Any?> {
        val frame = LinkedHashMap<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (val name = reader.nextName()) {
                "pc", "offset" -> frame[name] = reader.nextLong()
                "importance" -> frame[name] = reader.nextInt()
                "symbol", "file" -> frame[name] = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (frame["symbol"] == null) throw NullPointerException("Null symbol")
        return frame
    }
}
