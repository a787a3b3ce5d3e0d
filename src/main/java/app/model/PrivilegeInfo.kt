package app.model

/**
 * The premium privileges: first-purchase offers, member privileges and premium books, with the member pages' links.
 */
data class PrivilegeInfo(
    val firstBuys: List<FirstBuy> = emptyList(),
    val vipLevel: Int = 0,
    val memberPrivileges: List<MemberPrivilege> = emptyList(),
    val premiumBooks: List<PremiumBook> = emptyList(),
    val memberDesc: String = "",
    val memberH5: String = "",
    val privilegeH5: String = ""
)
