/*
 * Pairs a Book with its BookExtension in one immutable value.
 */
package app.model

data class BookAndExtension(
    @JvmField val book: Book,
    @JvmField val extension: BookExtension
)
