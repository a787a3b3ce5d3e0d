package app.core

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.util.ArrayList

/** Small string, hash and JSON-writing helpers that the generated code shares. */
object Helpers {

    /**
     * A null text becomes the string "null" through toString, so sumLength(null, 2) returns 4 + 2
     * = 6.
     */
    @JvmStatic
    fun sumLength(text: String?, offset: Int): Int =
        offset + text.toString().length

    /**
     * Int arithmetic wraps on overflow; for example hashMix("a", 1, 31) gives (1 + 97) * 31 =
     * 3038.
     */
    @JvmStatic
    fun hashMix(text: String, offset: Int, multiplier: Int): Int =
        (offset + text.hashCode()) * multiplier

    /**
     * Returns boxed unchanged, and none of the four strings is read.
     */
    @JvmStatic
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

    /**
     * Returns boxed unchanged, and none of the four strings is read.
     */
    @JvmStatic
    fun checkedValue(
        first: String,
        second: String,
        third: String,
        fourth: String,
        boxed: Int,
    ): Int = boxed

    /**
     * The list's hashCode is built from its elements, so equal lists give equal results.
     */
    @JvmStatic
    fun hashMixList(list: List<*>, offset: Int, multiplier: Int): Int =
        (offset + list.hashCode()) * multiplier

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hashMixBoolean(true, 0, 2) is 2462.
     */
    @JvmStatic
    fun hashMixBoolean(flag: Boolean, offset: Int, multiplier: Int): Int =
        (offset + flag.hashCode()) * multiplier

    /**
     * The offset counts back from the end, so 1 picks the last element; 0 or an offset above the
     * size throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, offset: Int): Any? =
        list[list.size - offset]

    /**
     * For example concatLong("id", 42) gives "id42".
     */
    @JvmStatic
    fun concatLong(text: String, value: Long): String =
        text + value

    @JvmStatic
    fun concat(first: String, second: String): String =
        first + second

    @JvmStatic
    fun concatThree(first: String, second: String, third: String): String =
        first + second + third

    /**
     * Appends to the caller's builder, which keeps the added text after the call.
     */
    @JvmStatic
    fun appendTwo(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()

    /**
     * The list is rendered through its toString, for example "[1, 2]".
     */
    @JvmStatic
    fun appendList(builder: StringBuilder, list: List<*>, text: String): String =
        builder.append(list).append(text).toString()

    @JvmStatic
    fun startBuilder(text: String): StringBuilder =
        StringBuilder().append(text)

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    @JvmStatic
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

    @JvmStatic
    fun writeFloatProperty(
        value: Float,
        adapter: JsonAdapter<Float>,
        writer: JsonWriter,
        name: String,
    ) {
        // The value goes through the adapter first, and the name is written afterwards on the same
        // writer.
        adapter.toJson(writer, value)
        writer.name(name)
    }

    /**
     * Throws a NullPointerException with no message for any arguments.
     */
    @JvmStatic
    fun throwNullError(first: Int, second: Int, type: Class<*>) {
        throw NullPointerException()
    }

    @JvmStatic
    fun writeLongProperty(
        value: Long,
        adapter: JsonAdapter<Long>,
        writer: JsonWriter,
        name: String,
    ) {
        adapter.toJson(writer, value)
        writer.name(name)
    }

    /**
     * Returns only when value is null, and any non-null value throws ClassCastException.
     */
    @JvmStatic
    fun requireNull(value: MutableLiveData<*>?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun writeBooleanProperty(
        value: Boolean,
        adapter: JsonAdapter<Boolean>,
        writer: JsonWriter,
        name: String,
    ) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}
