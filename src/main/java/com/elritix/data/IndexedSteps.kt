package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// The step hubs the purchase repository names: both are LambdaAdapter, the data layer's one hub
// that stands for its steps by index, typed for the value each step takes.

/** A step that takes each value (a Consumer) through LambdaAdapter. */
@Suppress("UNCHECKED_CAST")
internal fun <T> IndexedCallback(index: Int, function: (T) -> Unit): Consumer<T> =
    LambdaAdapter(index, function as (Any?) -> Any?) as Consumer<T>

/** A step that maps each value (a Function) through LambdaAdapter. */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> IndexedFunction(index: Int, function: (T) -> R): Function<T, R> =
    LambdaAdapter(index, function as (Any?) -> Any?) as Function<T, R>
