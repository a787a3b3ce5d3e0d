package app.model

/**
 * A premium membership product to buy.
 */
data class UserVIPRecharge(
    val id: String = "",
    val title: String = "",
    val desc: String = "",
    val desc2: String = "",
    val firstMonthPrice: String = "",
    val isFirstMonth: Boolean = false,
    val isOpen: Boolean = false,
    val badgeText: String = "",
    val badgeColor: String = "",
    val price: Float = 0f,
    val currency: String = "",
    val saveMoney: Int = 0,
    val effectiveDays: Int = 0,
    val originPrice: String = "",
    val orderSubjectNum: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val defaultSelected: Boolean = false,
    val orderSubjectDays: Int = 0
)
