package model

/** The book the reader shows, with its extension (ReaderActivity.sourceList, the menu's settings). */
typealias BookSource = app.model.BookAndExtension
