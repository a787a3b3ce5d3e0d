/*
 * Holds one bookshelf entry: the book, its chapter and update state, cover, badge, folder and
 * ordering values. equals compares all twenty-two properties and hashCode folds the same ones in
 * the same order, so the two agree. The two Float ordering fields are compared with compareTo so
 * that their equality matches Float.hashCode.
 */
package app.model

/**
 * 書籍信息 - 書架
 */
class BookShelf(
    val sectionId: Int,
    val bookStatus: Int,
    val bookUpdate: Long,
    val bookChapters: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val isGive: Int,
    val cover: Image?,
    val badgeText: String,
    val badgeColor: String,
    val tId: String, //字符串
    val bookId: Int,
    val folderName: String,
    val userId: Int,
    val bookName: String,
    val subClassName: String,
    val orderFile: Float,
    val order: Float, //有小数
    val top: Int,
    val createTime: Long,
    val bookUpdateState: Boolean, //是否更新
    //是自定義的
    val subclassName: String = "default"
)
{
    override fun toString(): String
    {
        return "BookShelf(" +
                "sectionId=${sectionId}, " +
                "bookStatus=${bookStatus}, " +
                "bookUpdate=${bookUpdate}, " +
                "bookChapters=${bookChapters}, " +
                "lastChapterId=${lastChapterId}, " +
                "lastChapterTitle=${lastChapterTitle}, " +
                "isGive=${isGive}, " +
                "cover=${cover}, " +
                "badgeText=${badgeText}, " +
                "badgeColor=${badgeColor}, " +
                "tId=${tId}, " +
                "bookId=${bookId}, " +
                "folderName=${folderName}, " +
                "userId=${userId}, " +
                "bookName=${bookName}, " +
                "subClassName=${subClassName}, " +
                "orderFile=${orderFile}, " +
                "order=${order}, " +
                "top=${top}, " +
                "createTime=${createTime}, " +
                "bookUpdateState=${bookUpdateState}, " +
                "subclassName=${subclassName})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is BookShelf) return false

        if (sectionId != other.sectionId) return false
        if (bookStatus != other.bookStatus) return false
        if (bookUpdate != other.bookUpdate) return false
        if (bookChapters != other.bookChapters) return false
        if (lastChapterId != other.lastChapterId) return false
        if (lastChapterTitle != other.lastChapterTitle) return false
        if (isGive != other.isGive) return false
        // cover is nullable. The null-safe != lets two null covers match, and a null cover never
        // equals a non-null one.
        if (cover != other.cover) return false
        if (badgeText != other.badgeText) return false
        if (badgeColor != other.badgeColor) return false
        if (tId != other.tId) return false
        if (bookId != other.bookId) return false
        if (folderName != other.folderName) return false
        if (userId != other.userId) return false
        if (bookName != other.bookName) return false
        // subClassName is checked here and subclassName at the end. They are separate properties
        // that differ only in letter case, and only subclassName has a default.
        if (subClassName != other.subClassName) return false
        // compareTo is used instead of != to keep equality in line with hashCode. compareTo treats
        // NaN as equal to NaN and -0.0f as different from 0.0f, and Float.hashCode behaves the
        // same way: one hash for NaN, different hashes for -0.0f and 0.0f. With !=, orderFile
        // values -0.0f and 0.0f would be equal yet hash differently.
        if (orderFile.compareTo(other.orderFile) != 0) return false
        if (order.compareTo(other.order) != 0) return false
        if (top != other.top) return false
        if (createTime != other.createTime) return false
        if (bookUpdateState != other.bookUpdateState) return false
        return subclassName == other.subclassName
    }

    override fun hashCode(): Int
    {
        var result = sectionId
        result = 31 * result + bookStatus
        result = 31 * result + bookUpdate.hashCode()
        result = 31 * result + bookChapters
        result = 31 * result + lastChapterId
        result = 31 * result + lastChapterTitle.hashCode()
        result = 31 * result + isGive
        // A null cover adds 0 at this step instead of throwing, and the later fields are folded in
        // as usual.
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + badgeText.hashCode()
        result = 31 * result + badgeColor.hashCode()
        result = 31 * result + tId.hashCode()
        result = 31 * result + bookId
        result = 31 * result + folderName.hashCode()
        result = 31 * result + userId
        result = 31 * result + bookName.hashCode()
        result = 31 * result + subClassName.hashCode()
        // Float.hashCode works from the float's bit pattern, so equal ordering values hash alike
        // while -0.0f and 0.0f do not.
        result = 31 * result + orderFile.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + top
        result = 31 * result + createTime.hashCode()
        result = 31 * result + bookUpdateState.hashCode()
        result = 31 * result + subclassName.hashCode()
        return result
    }
}
