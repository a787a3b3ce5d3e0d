package app.filter

/** Decides whether an item is kept. */
interface ItemFilter {
    fun test(returnedObject: Any?): Boolean
}
