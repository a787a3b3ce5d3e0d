package app.adapter

/** Converts a value into another form (bytes, a check result...), as its kind says. */
interface Converter {
    fun apply(source: Any?): Any?
}
