/*
 * Wraps a list of authors. Equality and hashing rest entirely on the list, so two instances match
 * when they hold equal authors in the same order.
 */
package app.model

/**
 * 关注作者集合
 */
class FollowedAuthors(val list: List<Author>)
{
    override fun toString(): String
    {
        return "FollowedAuthors(" +
                "list=${list})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is FollowedAuthors) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int
    {
        return list.hashCode()
    }
}
