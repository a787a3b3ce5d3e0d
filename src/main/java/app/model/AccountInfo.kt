package app.model

/**
 * The accounts bound to the user, one per provider.
 */
data class AccountInfo(
    val accounts: List<AccountItem> = emptyList()
)
