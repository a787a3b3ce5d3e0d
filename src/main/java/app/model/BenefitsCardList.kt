/*
 * Holds three lists whose element type is left open by star projection.
 */
package app.model

data class BenefitsCardList(
    val unUseList: List<*>,
    val usedList: List<*>,
    val loseList: List<*>
)
