package app.core

import android.os.Parcel
import androidx.databinding.d_2
import androidx.lifecycle.q0_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.util.ArrayList
import java.util.HashMap
import remote.ServiceInterface
import remote.ServiceStub

fun sumLength(text: String?, offset: Int): Int =
    offset + text.toString().length

fun hashMix(text: String, offset: Int, multiplier: Int): Int =
    (offset + text.hashCode()) * multiplier

fun checkedIntValue(
    first: String,
    second: String,
    boxed: Int,
    third: String,
    fourth: String,
): Int {
    val intValue: Int = boxed.toInt()
    return intValue
}

fun checkedValue(
    first: String,
    second: String,
    third: String,
    fourth: String,
    boxed: Int,
): Int = boxed

fun hashMixList(list: List<*>, offset: Int, multiplier: Int): Int =
    (offset + list.hashCode()) * multiplier

fun hashMixBoolean(flag: Boolean, offset: Int, multiplier: Int): Int =
    (offset + flag.hashCode()) * multiplier

fun mergeBindings(first: d_2, second: d_2, third: d_2): d_2 =
    first.w().a(second).a(third)

/**
 * An offset of 1 gives the last element; 0, a negative offset or one above the size throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<*>, offset: Int): Any? =
    list[list.size - offset]

fun concatLong(text: String, value: Long): String =
    text + value

fun concat(first: String, second: String): String =
    first + second

fun concatThree(first: String, second: String, third: String): String =
    first + second + third

fun appendTwo(builder: StringBuilder, first: String, second: String): String =
    builder.append(first).append(second).toString()

fun appendList(builder: StringBuilder, list: List<*>, text: String): String =
    builder.append(list).append(text).toString()

fun startBuilder(text: String): StringBuilder =
    StringBuilder().append(text)

fun concatFive(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
): StringBuilder = StringBuilder(first)
    .append(second)
    .append(third)
    .append(fourth)
    .append(fifth)

fun readBinderInterface(parcel: Parcel): ServiceInterface {
    val service: ServiceInterface = ServiceStub.asInterface(parcel.readStrongBinder())
    // The parcel is recycled as soon as the binder is read, so callers must not touch it after
    // this returns.
    parcel.recycle()
    return service
}

fun writeFloatProperty(
    value: Float,
    adapter: JsonAdapter<Float>,
    writer: JsonWriter,
    name: String,
) {
    adapter.toJson(writer, value)
    writer.d(name)
}

fun throwNullError(first: Int, second: Int, type: Class<*>) {
    // Always throws, whatever the arguments.
    throw NullPointerException()
}

fun writeLongProperty(
    value: Long,
    adapter: JsonAdapter<Long>,
    writer: JsonWriter,
    name: String,
) {
    adapter.toJson(writer, value)
    writer.d(name)
}

fun requireNull(value: q0_2?) {
    // Only null passes; any non-null value throws ClassCastException.
    if (value != null) {
        throw ClassCastException()
    }
}

fun putWrapped(
    text: String,
    map: HashMap<String, Any>,
    key: String,
) {
    map.put(key, org.spongycastle.pqc.crypto.xmss.a(text))
}

fun writeBooleanProperty(
    value: Boolean,
    adapter: JsonAdapter<Boolean>,
    writer: JsonWriter,
    name: String,
) {
    adapter.toJson(writer, value)
    writer.d(name)
}
