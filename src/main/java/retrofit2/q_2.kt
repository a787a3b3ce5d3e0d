package retrofit2

/** Converts one value into another, such as a response body into a model. */
interface q_2 {
    fun a(value: Any?): Any?
}
