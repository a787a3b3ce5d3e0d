package ui.bookshelf

/** The shelf list's diff callback, the same one the shelf manager uses. */
typealias BatchLogEvent = diff.BookshelfManagerDiffCallback
