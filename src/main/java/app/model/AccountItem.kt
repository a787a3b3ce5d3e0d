package app.model

/**
 * A third-party account bound to the user's account.
 */
data class AccountItem(
    val thirdParty: String = "",
    val username: String = ""
)
