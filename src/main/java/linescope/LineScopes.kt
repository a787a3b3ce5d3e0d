package linescope

/**
 * The LINE permission scopes the app asks for when signing in.
 */
object LineScopes {
    /** Reading the user's LINE profile, the one scope a sign-in needs. */
    const val LOGIN_SCOPE = "profile"
}
