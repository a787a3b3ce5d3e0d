package strings

/**
 * Joins the parts' texts in order into one string; a null part reads "null".
 */
object TextConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }
}
