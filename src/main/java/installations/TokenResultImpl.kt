package installations

import com.google.firebase.installations.remote.TokenResult

/**
 * An auth token answer: the token, when it expires and the response code.
 */
data class TokenResultImpl(
    val token: String?,
    val tokenExpirationTimestamp: Long,
    val responseCode: TokenResult.ResponseCode?
) : TokenResult()
