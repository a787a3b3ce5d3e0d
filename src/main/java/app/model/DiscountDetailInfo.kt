/*
 * Holds one product's discount details, including rank and privilege lists, a banner and
 * recommendations.
 */
package app.model

/**
 * Every field is non-null and has no default, so callers must supply all seventeen.
 */
data class DiscountDetailInfo(
    val productId: String,
    val price: Int,
    val currencyCode: String,
    val discount: Int,
    val discountDesc: String,
    val isBought: Boolean,
    val expiryTime: Long,
    val averageReduction: String,
    val totalReductionCoin: Int,
    val totalReplaceText: String,
    val buyImageUrl: String,
    val boughtImageUrl: String,
    val ruleDesc: String,
    val discountRank: List<DiscountRank>,
    val privileges: List<Int>,
    val banner: DialogRecommendBanner,
    val recommends: StoreRecommend,
)
