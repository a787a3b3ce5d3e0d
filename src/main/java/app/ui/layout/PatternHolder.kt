package app.ui.layout

/** The pressed clickable span a TextLayoutHolder keeps, under the names it reads it by. */
typealias PatternHolder = spans.ColorClickableSpan

typealias BindOrLoginEmailViewModel = spans.ColorClickableSpan
