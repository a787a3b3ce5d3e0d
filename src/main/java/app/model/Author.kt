/*
 * Holds one author's avatar, name, user id, fan count, home link and follow flag. equals compares
 * all six and hashCode folds the same six, so equal authors always hash alike.
 */
package app.model

/**
 * followed defaults to true, so an author built without it counts as followed. Because equals and
 * hashCode include it, authors that differ only in this flag are unequal.
 */
class Author(
    val authorAvatar: String,
    val authorName: String,
    val userId: Int,
    val fansNumber: Int,
    val authorHomeLink: String,
    val followed: Boolean = true,
)
{
    override fun toString(): String
    {
        return "Author(" +
                "authorAvatar=${authorAvatar}, " +
                "authorName=${authorName}, " +
                "userId=${userId}, " +
                "fansNumber=${fansNumber}, " +
                "authorHomeLink=${authorHomeLink}, " +
                "followed=${followed})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Author) return false

        if (authorAvatar != other.authorAvatar) return false
        if (authorName != other.authorName) return false
        if (userId != other.userId) return false
        // fansNumber is part of equality, so the same author compares unequal after a change in
        // follower count.
        if (fansNumber != other.fansNumber) return false
        if (authorHomeLink != other.authorHomeLink) return false
        if (followed != other.followed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authorAvatar.hashCode()
        result = 31 * result + authorName.hashCode()
        result = 31 * result + userId
        result = 31 * result + fansNumber
        result = 31 * result + authorHomeLink.hashCode()
        result = 31 * result + followed.hashCode()
        return result
    }
}
