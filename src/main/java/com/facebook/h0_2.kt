package com.facebook

/** The Facebook SDK's profile manager under its internal name: it keeps the signed-in user's profile. */
class h0_2 private constructor() {
    @Volatile
    var currentProfile: Any? = null
        private set

    fun a(profile: Any?, save: Boolean) {
        currentProfile = profile
    }

    /** Hands out the one manager. */
    class Provider {
        fun g(): h0_2 = instance
    }

    companion object {
        private val instance = h0_2()

        @JvmField
        val d = Provider()
    }
}
