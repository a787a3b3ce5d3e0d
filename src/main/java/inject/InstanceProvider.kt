package inject

/** Hands out an instance of a dependency when asked. */
interface InstanceProvider<T> {
    fun get(): T
}
