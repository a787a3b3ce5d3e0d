package app.model

/**
 * The welfare page's benefits with the sign-in days.
 */
data class SignBenefits(
    val benefits: Benefits,
    val signList: WelfareSign
)
