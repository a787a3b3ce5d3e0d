package text

/** Starts a StringBuilder holding the given parts in order. */
object StringBuilders {
    @JvmStatic
    fun start(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
