package navigation

/**
 * A screen's companion that opens its screens. The companion also keeps the authentication (id)
 * token of the user signed in with Facebook, which a new login clears first.
 */
interface BookDetailNavigator {
    companion object {
        @Volatile
        private var currentAuthenticationToken: Any? = null

        @JvmStatic
        fun setCurrentAuthenticationToken(token: Any?) {
            currentAuthenticationToken = token
        }
    }
}
