/*
 * Wraps one list of accounts whose elements can only be read as Any?.
 */
package app.model

data class BindAccount(
    val accounts: List<*>
)
