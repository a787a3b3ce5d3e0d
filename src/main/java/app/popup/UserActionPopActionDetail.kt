/*
 * Holds the display, timing, loop and condition fields of one popup action; data-class equality
 * compares cancelRectF and confirmRectF by array reference, not by their contents.
 */
package app.popup

data class UserActionPopActionDetail(
    val id: Int,
    val title: String,
    val desc: String,
    val action: String,
    val actionName: String,
    val startTime: Long,
    val endTime: Long,
    val updateTime: Long,
    val image: String,
    val popupWeight: Int,
    val isLoop: Int,
    val loopTime: Int,
    val showType: Int,
    val cancelRectF: FloatArray,
    val confirmRectF: FloatArray,
    val books: List<*>,
    val popPosition: String,
    val actionCondition: String,
    val actionConditionNum: String,
    val eventId: String,
    val groupId: String
)
