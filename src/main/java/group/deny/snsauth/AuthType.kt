package group.deny.snsauth

/**
 * The sign-in service an auth result comes from.
 */
enum class AuthType {
    AUTH_TYPE_GOOGLE,
    AUTH_TYPE_LINE,
    AUTH_TYPE_FACEBOOK,
    AUTH_TYPE_TWITTER
}
