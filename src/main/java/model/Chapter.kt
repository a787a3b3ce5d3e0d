package model

/** A catalog entry of a book (id, title, vip, price): the reader's catalog lists these. */
typealias Chapter = app.model.Chapter
