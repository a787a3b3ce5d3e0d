package auth

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** Starts fragment transactions, and the small string and error helpers that the screens share. */
object FragmentTransactions {

    /** A new transaction on the manager; the second argument is the same manager. */
    @JvmStatic
    fun beginTransaction(manager: FragmentManager, source: Any?): FragmentTransaction =
        manager.beginTransaction()

    @JvmStatic
    fun begin(manager: FragmentManager, source: Any?): FragmentTransaction =
        beginTransaction(manager, source)

    @JvmStatic
    fun join(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun appendAndToString(builder: StringBuilder, value: Boolean, end: String): String =
        builder.append(value).append(end).toString()

    /** The error, once the value named name is known to be there. */
    @JvmStatic
    fun prepareError(value: Any?, name: String, error: Throwable): Throwable {
        requireNotNull(value) { "Parameter specified as non-null is null: $name" }
        return error
    }

    /** A failed result that carries the error. */
    @JvmStatic
    fun toResult(source: Throwable, error: Throwable): Any = Result.failure<Any>(error)
}
