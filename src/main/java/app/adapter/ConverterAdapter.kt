/*
 * Implements several single-method callback interfaces in one class, and the constructor's kind
 * chooses the branch that most methods take. apply turns crash reports and messaging events into
 * byte arrays, or tests a string for being non-empty. then returns a fixed code, and parseJson
 * reads binary-image or frame records from a JsonReader. transform maps message SDK objects to
 * other values. onTrackEvent filters analytics events and is the only method that ignores kind.
 * The class holds no state beyond kind.
 */
package app.adapter

import android.util.Base64
import android.util.JsonReader
import binaryimage.BinaryImageBuilder
import com.google.firebase.messaging.j_2
import com.google.firebase.messaging.n_2
import com.linecorp.linesdk.openchat.ui.k_2
import com.qiyukf.nimlib.d.b.h.i_2
import com.qiyukf.nimlib.d.b.i.e_2
import com.qiyukf.nimlib.d.c.g.l_2
import com.qiyukf.nimlib.d.c.g.m_2
import com.qiyukf.nimlib.d.e.f_2
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum
import com.qiyukf.nimlib.sdk.msg.model.IMMessage
import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.qiyukf.nimlib.sdk.msg.model.RecentContact
import com.qiyukf.nimlib.sdk.msg.model.SessionMsgDeleteOption
import com.qiyukf.nimlib.session.q_2
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.telrezo.app.analytics.SensorsAnalytics
import encoding.ReportEncoding
import json.BatchLogLoadedEvent
import mapping.Mapper
import messaging.MessagingEvent
import report.CrashReport
import tasks.Continuation
import tasks.Task
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import org.json.JSONObject

// kind selects which conversion each method performs
class ConverterAdapter(
    @JvmField val kind: Int
) : Converter, BatchLogLoadedEvent,
    Continuation, Mapper, com.qiyukf.nimlib.r.d_2.a,
    SensorsDataTrackEventCallBack {

    /**
     * Each branch casts source to the type it expects, so a mismatched source throws
     * ClassCastException.
     */
    override fun apply(source: Any?): Any? {
        return when (kind) {
            5 -> {
                val report = source as CrashReport
                ReportEncoding.instance
                // The report is first encoded to a JSON string and then to UTF-8 bytes.
                ReportJsonTransform.jsonEncoder.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
            8 -> {
                val event = source as MessagingEvent
                val encoder = n_2.a_3
                val stream = ByteArrayOutputStream()
                try {
                    encoder.i(event, stream)
                } catch (e: IOException) {
                }
                stream.toByteArray()
            }
            10 -> {
                val text = source as String
                k_2.o
                // This returns a Boolean rather than bytes; for example, "" gives false and "a"
                // gives true.
                text.length > 0
            }
            else -> {
                val text = source as String
                k_2.o
                text.length > 0
            }
        }
    }

    /**
     * Kind 6 yields 403, and every other kind yields -1; the task argument is not read.
     */
    override fun then(task: Task): Any? {
        return when (kind) {
            6 -> {
                j_2.c
                403
            }
            else -> {
                j_2.c
                -1
            }
        }
    }

    @Throws(IOException::class)
    override fun parseJson(reader: JsonReader): Any? {
        when (kind) {
            // Builds a binary image from one JSON object and skips any key other than name, size,
            // uuid and baseAddress.
            2 -> {
                val builder = BinaryImageBuilder(3)
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "name" -> {
                            val value = reader.nextString()
                            if (value == null) {
                                // A missing name is reported as a NullPointerException with the
                                // message "Null name".
                                throw NullPointerException("Null name")
                            }
                            builder.name = value
                        }
                        "size" -> builder.size = reader.nextLong()
                        "uuid" -> {
                            val bytes = Base64.decode(reader.nextString(), 2)
                            // The uuid arrives Base64-encoded, and its decoded bytes are turned
                            // into text with CrashReport.charset.
                            builder.uuid = String(bytes, CrashReport.charset)
                        }
                        "baseAddress" -> builder.baseAddress = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                // endObject must follow the loop so that the reader is left positioned after this
                // object.
                reader.endObject()
                return builder.build()
            }

            3 -> {
                return ReportJsonTransform.parseFrame(reader)
            }

            else -> {
                return ReportJsonTransform.parseFrame(reader)
            }
        }
    }

    override fun onTrackEvent(eventName: String, properties: JSONObject): Boolean {
        val obj = SensorsAnalytics.sensorsData
        // Only screen-view events are filtered, and every other event name is accepted.
        if (eventName == "\$AppViewScreen") {
            val url =
                properties.optString("\$url")!!
            if (url.isEmpty()){
                return false
            }else{
                // A url containing a dot, such as "a.b.Screen", drops the event, while "home"
                // keeps it.
                if (url.contains(".")){
                    return false
                }
            }
        }
        return true
    }

    override fun transform(obj: Any?): Any? {
        return when (kind) {
            12 -> MsgDeleteSelfOption(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            13 -> MsgDeleteSelfOption(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            14 -> SessionMsgDeleteOption.fromProperty(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            15 -> com.qiyukf.nimlib.d.b.h.h_2.b(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            16 -> i_2.b(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            17 -> com.qiyukf.nimlib.session.w_2.a(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            18 -> com.qiyukf.nimlib.d.b.h.k_2.d(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            19 -> e_2.d(obj as com.qiyukf.nimlib.session.c_2)
            20 -> e_2.e(obj as IMMessage)
            21 -> com.qiyukf.nimlib.p.d_2.a(obj as com.qiyukf.nimlib.push.packet.b.c_2)
            22 -> l_2.g(obj as MsgTypeEnum)
            23 -> m_2.g(obj as MsgTypeEnum)
            // Returns the enum's own value instead of delegating to another helper.
            24 -> (obj as MsgTypeEnum).value
            25 -> f_2.c(obj as RecentContact)
            26 -> com.qiyukf.nimlib.j.b_2.d(obj as q_2)
            // A null Long gives the string "null" rather than throwing.
            27 -> (obj as Long?).toString()
            else -> obj.toString()
        }
    }
}
