/*
 * Holds the enabled strict-mode flags and, per fragment class name, the allowed violation classes.
 */
package app.fragment.strictmode

import androidx.fragment.app.strictmode.FragmentStrictMode.Flag
import androidx.fragment.app.strictmode.Violation

class FragmentStrictModePolicy(
    val flags: Set<Flag>,
    allowedViolations: Map<String, Set<Class<out Violation?>>>
) {
    val allowedViolations = LinkedHashMap<String, Set<Class<out Violation?>>>()

    /**
     * Copies the given map entry by entry into a LinkedHashMap, keeping its iteration order.
     */
    init {
        for ((key, value) in allowedViolations) {
            this.allowedViolations[key] = value
        }
    }

    companion object {
        val DEFAULT = FragmentStrictModePolicy(
            emptySet(), emptyMap()
        )
    }
}
