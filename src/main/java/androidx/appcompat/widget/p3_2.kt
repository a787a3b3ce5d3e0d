package androidx.appcompat.widget

/** Metadata kept about the user for reports; a TypedAdapter of kind 19 holds it. */
class p3_2
