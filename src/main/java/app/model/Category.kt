package app.model

/**
 * A category a shelf entry is filed under, holding the category's value.
 */
data class Category<T>(val value: T)
