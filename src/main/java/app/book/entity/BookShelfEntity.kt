/*
 * Describes one bookshelf row for a user: book metadata, latest chapter, badge, folder grouping
 * via tId and folderName, Float sort keys and a top flag.
 */
package app.book.entity

/**
 * Every field is a mutable var with a default, and cover alone may be null.
 */
data class BookShelfEntity(
    var userId: Int = 0,
    var sectionId: Int = 0,
    var bookStatus: Int = 0,
    var bookUpdate: Long = 0,
    var bookChapters: Int = 0,
    var lastChapterId: Int = 0,
    var lastChapterTitle: String = "",
    var isGive: Int = 0,
    var bookId: Int = 0,
    var bookName: String = "",
    var subClassName: String = "",
    var cover: BookBadge? = null,
    var badgeText: String = "",
    var badgeColor: String = "",
    /*
    * 文件集合名称
    * */
    var tId: String = "",
    var folderName: String = "",
    /*
    * 书集排序
    * */
    var orderFile: Float = 0.0f,
    var order: Float = 0.0f,
    /*
    * 置顶
    * */
    var top: Int = 0,
    var createTime: Long = 0,
    var bookUpdateState: Boolean = false
)
