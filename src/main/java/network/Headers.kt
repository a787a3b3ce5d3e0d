package network

/** A response's headers, by index. */
interface Headers {
    fun size(): Int

    fun name(index: Int): String

    fun value(index: Int): String
}
