package app.model

/**
 * Whether an e-mail address already belongs to an account.
 */
data class EmailCheckResult(
    val exists: Boolean = false
)
