/*
 * Pairs a deep-link string with a Boolean isOpen flag.
 */
package app.model

data class ReaderWelfare(
    val deepLink: String,
    val isOpen: Boolean
)
