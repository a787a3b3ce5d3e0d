/*
 * Groups three BenefitItem lists with a banner that may be absent.
 */
package app.model

data class Benefits(
    val welfareList: List<BenefitItem>,
    val onceList: List<BenefitItem>,
    val reuseList: List<BenefitItem>,
    val banner: Banner?,
)
