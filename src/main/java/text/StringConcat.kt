package text

/** Joins a message and a value into one string. */
object StringConcat {
    @JvmStatic
    fun concat(message: String, value: Int): String = message + value
}
