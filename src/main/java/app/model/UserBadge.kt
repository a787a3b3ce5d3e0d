package app.model

/**
 * The red-dot badges of the account page, one per entry.
 */
data class UserBadge(
    val paymentBadge: BadgeItem? = null,
    val feedbackBadge: BadgeItem? = null,
    val benefitsBadge: BadgeItem? = null,
    val messageBadge: BadgeItem? = null,
    val accountBadge: BadgeItem? = null
)
