package functions

/** Maps one value to another. */
interface Mapper {
    fun apply(input: Any?): Any?
}
