/*
 * Wraps a non-null ComplaintData payload together with an Int code and a desc string.
 */
package app.model

data class ComplaintChapter(
    val code: Int,
    val desc: String,
    val data: ComplaintData
)
