package model

/**
 * The server's word that a sign-in could not go on (its token expired or was refused): the error
 * code and the message to show.
 */
data class TokenExpiredEvent(val code: Int, val message: String)
