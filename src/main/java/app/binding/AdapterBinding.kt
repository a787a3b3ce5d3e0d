package app.binding

import app.wire.TypedAdapter

/** Ties an adapter of kind 10 to the binding that drives it. */
class AdapterBinding(val adapter: TypedAdapter)
