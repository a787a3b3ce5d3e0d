package group.deny.snsauth

/** The names the Facebook sign-in callback gives the auth results. */
typealias AuthCancel = AuthCanceled
typealias AuthError = AuthFailure
typealias AuthSuccess = AuthSucceed
