package token

/**
 * A stored sign-in access token: the token, how long it lives (expiresIn, ms), when it was issued
 * on this device and the token that renews it.
 */
data class AccessTokenRecord(
    val accessToken: String,
    val expiresIn: Long,
    val issuedClientTime: Long,
    val refreshToken: String
)
