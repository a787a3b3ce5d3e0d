/*
 * Search result record in which cover is the only nullable field.
 */
package app.model

data class SearchBook(
    val id: Int,
    val sectionId: Int,
    val name: String,
    val authorName: String,
    val label:String,
    val tags:String,
    val intro: String,
    val bookTag: String,
    val wordCount: Int,
    val status: Int,
    val className: String,
    val subclassName:String,
    val cover:Image?,
    val bookScore:Float,
    val totalPv:String
)
