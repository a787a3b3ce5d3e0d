package app.provide

/** Supplies a value on demand. */
interface ValueProvider {
    fun provide(): Any?
}
