/*
 * Holds one free-book listing with cover, score, category ids and timestamps. It is compared and
 * hashed over all ten properties in declaration order.
 */
package app.model

/**
 * 免費書籍
 */
class FreeBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val bookScore: Double,
    val bookUpdate: Long,
    val className: String,
    val limitEndTime: Long,
    val sectionId: Int,
    val subclassId: Int,
    val updateTime: Long,
)
{
    override fun toString(): String
    {
        return "FreeBook(bookCover=${bookCover}, " +
                "bookId=${bookId}, " +
                "bookName=${bookName}, " +
                "bookScore=${bookScore}, " +
                "bookUpdate=${bookUpdate}, " +
                "className=${className}, " +
                "limitEndTime=${limitEndTime}, " +
                "sectionId=${sectionId}, " +
                "subclassId=${subclassId}, " +
                "updateTime=${updateTime})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is FreeBook) return false

        // bookCover is nullable. The null-safe != lets two missing covers match.
        if (bookCover != other.bookCover) return false
        if (bookId != other.bookId) return false
        if (bookName != other.bookName) return false
        // compareTo keeps equality consistent with Double.hashCode. NaN scores count as equal and
        // -0.0 differs from 0.0, whereas != would treat -0.0 and 0.0 as equal while hashing them
        // differently.
        if (bookScore.compareTo(other.bookScore) != 0) return false
        if (bookUpdate != other.bookUpdate) return false
        if (className != other.className) return false
        if (limitEndTime != other.limitEndTime) return false
        if (sectionId != other.sectionId) return false
        if (subclassId != other.subclassId) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int
    {
        // A null cover starts the hash at 0. Each later field is folded in with the 31 multiplier.
        var result = bookCover?.hashCode() ?: 0
        result = 31 * result + bookId
        result = 31 * result + bookName.hashCode()
        result = 31 * result + bookScore.hashCode()
        result = 31 * result + bookUpdate.hashCode()
        result = 31 * result + className.hashCode()
        // Long fields go through Long.hashCode, which XORs the upper and lower 32 bits, so
        // different timestamps can share a hash without affecting equals.
        result = 31 * result + limitEndTime.hashCode()
        result = 31 * result + sectionId
        result = 31 * result + subclassId
        result = 31 * result + updateTime.hashCode()
        return result
    }
}
