package com.facebook

/** The Facebook SDK's access token manager under its internal name: it sets the current token. */
class g_2 private constructor() {
    fun c(token: AccessToken?, save: Boolean) {
        AccessToken.setCurrentAccessToken(token)
    }

    /** Hands out the one manager. */
    class Provider {
        fun n(): g_2 = instance
    }

    companion object {
        private val instance = g_2()

        @JvmField
        val f = Provider()
    }
}
