/*
 * Wraps a list of accounts with an unspecified element type.
 */
package app.model

/**
 * Because the list is List<*>, entries read back only as Any? and need casting.
 */
data class BindMessage(
    val accounts: List<*>)
