package converter

/** Turns bytes into the data class a loader hands on. */
interface ByteArrayConverter {
    fun getDataClass(): Class<*>

    fun convert(bs: ByteArray): Any
}
