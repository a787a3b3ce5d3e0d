package com.google.firebase.messaging

import com.google.android.gms.internal.measurement.n_2

/** The scope event rules run in: named values, with a parent scope for the names it does not hold. */
open class r_2(val parent: r_2? = null) {
    /** The values set in this scope, by name. */
    val values: MutableMap<String, n_2?> = HashMap()

    /** The names declared in this scope (a rule's own variables). */
    val d: MutableMap<String, Any> = HashMap()

    /** A child scope: it sees this scope's names and keeps its own. */
    fun g(): r_2 = r_2(this)

    /** Sets a name: in the nearest scope that already holds it, else in this one. */
    fun h(name: String?, value: n_2?) {
        if (name == null) return
        var scope: r_2? = this
        while (scope != null) {
            if (scope.values.containsKey(name) || scope.d.containsKey(name)) {
                scope.values[name] = value
                return
            }
            scope = scope.parent
        }
        values[name] = value
    }
}
