package components

/** Makes a component from the other components of its container. */
interface ComponentProvider {
    fun provide(container: ComponentLookup): Any?
}
