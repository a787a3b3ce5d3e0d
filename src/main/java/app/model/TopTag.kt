/*
 * Holds a tag name with its app link, compared and hashed by both strings.
 */
package app.model

/**
 * 最高标签
 */
class TopTag(
    val appLink: String,
    val tagName: String
)
{
    override fun toString(): String
    {
        return "TopTag(" +
                "appLink=${appLink}, " +
                "tagName=${tagName})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is TopTag) return false

        if (appLink != other.appLink) return false
        if (tagName != other.tagName) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = appLink.hashCode()
        // Order matters in the hash: appLink "a" and tagName "b" give 3105, but swapped they give
        // 31 * 98 + 97 = 3135.
        result = 31 * result + tagName.hashCode()
        return result
    }
}
