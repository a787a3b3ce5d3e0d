/*
 * Mutable folder record; every field has a default, so it can be built empty and filled in later.
 */
package app.model

data class ExtendBookShelfFolder(
    var tId: String = "",
    var folderName: String = "",
    var order: Float = 0f,
    var top: Int = 0,
    var createTime: Long = 0L,
    var books: List<Any> = listOf(),
    var addFolderType: Boolean = false,
    var bookUpdateState: Boolean = false
)
