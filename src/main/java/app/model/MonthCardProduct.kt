/*
 * Groups two lists of any element type, one named list and one named cardList.
 */
package app.model

data class MonthCardProduct(
    val list: List<Any>,
    val cardList: List<Any>
)
