/*
 * Scans Throwable's public methods once, when the object is initialized, for an addSuppressed that
 * takes exactly one Throwable, and caches it. The field stays null when no method matches.
 */
package throwables

import java.lang.reflect.Method

/**
 * Throwable 의 addSuppressed(Throwable) 메서드를 리플렉션으로 찾아 둔다.
 */
internal object SuppressedMethods {

    val addSuppressedMethod: Method?

    init {
        var addSuppressedMethod: Method? = null
        val methods = Throwable::class.java.methods
        for (method in methods) {
            if (method.name == "addSuppressed") {
                val params = method.parameterTypes
                // Requiring a single Throwable parameter keeps the later invoke(cause, exception)
                // call valid.
                if (params.size == 1 && params[0] == Throwable::class.java) {
                    addSuppressedMethod = method
                    break
                }
            }
        }
        this.addSuppressedMethod = addSuppressedMethod

        for (method in methods) {
            if (method.name == "getSuppressed") {
                break
            }
        }
    }
}
