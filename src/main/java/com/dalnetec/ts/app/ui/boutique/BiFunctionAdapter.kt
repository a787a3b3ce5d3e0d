/*
 * Wraps a Kotlin lambda that merges two ComponentResource values as an RxJava BiFunction, so it
 * can be passed to operators such as scan.
 */
package com.dalnetec.ts.app.ui.boutique

import io.reactivex.functions.BiFunction
import resource.ComponentResource

class BiFunctionAdapter<T>(
    private val function: (ComponentResource<T>, ComponentResource<T>) -> ComponentResource<T>
) : BiFunction<ComponentResource<T>, ComponentResource<T>, ComponentResource<T>> {
    override fun apply(t1: ComponentResource<T>, t2: ComponentResource<T>): ComponentResource<T> {
        return function(t1, t2)
    }
}
