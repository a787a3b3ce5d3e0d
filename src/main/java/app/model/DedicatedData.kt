/*
 * Bundles a DedicatedBook with a BookEvent, and both are declared non-null.
 */
package app.model

data class DedicatedData(
        val book: DedicatedBook,
        val event: BookEvent
)
