/*
 * Pairs an author with a follow flag. Equality and hashing use the nested Author's field-by-field
 * equals and hashCode, then the flag.
 */
package app.model

/**
 * 作者跟隨狀態
 */
class AuthorFollowStatus(
    val author: Author,
    val followStatus: Boolean
)
{
    override fun toString(): String
    {
        return "AuthorFollowStatus(" +
                "author=${author}, " +
                "followStatus=${followStatus})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is AuthorFollowStatus) return false

        if (author != other.author) return false
        // This flag is compared separately from author.followed, so both must match for two
        // statuses to be equal.
        if (followStatus != other.followStatus) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = author.hashCode()
        result = 31 * result + followStatus.hashCode()
        return result
    }
}
