package app.holder

/** Makes a new object of its kind each time. */
interface ObjectFactory {
    fun create(): Any
}
