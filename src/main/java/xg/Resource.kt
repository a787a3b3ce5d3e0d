package xg

/** A request's outcome: the value on success, or the error's code and description. */
class Resource<out T> private constructor(val data: T?, val code: Int, val message: String?) {
    val isSuccess: Boolean get() = message == null

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(data, 0, null)

        fun <T> error(code: Int, message: String): Resource<T> = Resource(null, code, message)
    }
}
