package signin

import android.content.Context
import loaders.AsyncLoader

/** Signs in again with the given scopes; sign-in is not rebuilt here, so it finds no account. */
class SignInLoader(context: Context, @JvmField val scopes: Set<*>) : AsyncLoader(context) {
    override fun loadInBackground(): Any? = null
}
