package components

/** Finds the components registered with a container. */
interface ComponentLookup {
    fun get(type: Class<*>): Any?
}
