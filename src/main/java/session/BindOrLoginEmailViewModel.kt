package session

import android.accounts.Account
import collection.SelectedIdSet

/**
 * What a sign-in with an email account asks for: the account, the scopes, the server client id,
 * the hosted domain and the sign-in options.
 */
class BindOrLoginEmailViewModel(
    val account: Account?,
    val scopes: SelectedIdSet<*>?,
    val serverClientId: String?,
    val hostedDomain: String?,
    val options: Any?,
)
