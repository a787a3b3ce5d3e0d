package app.book.entity

/** The database keeps a book cover as the same vertical and horizontal image pair the models use. */
typealias BookBadge = app.model.Image
