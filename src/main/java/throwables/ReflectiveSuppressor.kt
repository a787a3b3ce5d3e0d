/*
 * Invokes the cached addSuppressed method reflectively, and does nothing when no such method was
 * found.
 */
package throwables

open class ReflectiveSuppressor {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }
}
