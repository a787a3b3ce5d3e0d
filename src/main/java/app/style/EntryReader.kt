package app.style

/** Reads the flag and the value out of a style entry. */
interface EntryReader {
    fun readFlag(input: Any?): Boolean

    fun readValue(input: Any?): Int
}
