package com.dalnetec.ts.app

/** The permission scopes the sign-in screen asks the providers for. */
object LoginScopes {
    @JvmField
    val SCOPES = arrayOf("email", "public_profile")
}
