/*
 * Holds a titled group of SubclassList items. Equality compares the item list element by element
 * in order, using SubclassList's own equals, then the title, and the hash mixes both.
 */
package app.model

/**
 * 新题材组别
 */
class NewGenreGroup(
    val item: List<SubclassList>,
    val title: String
)
{
    override fun toString(): String
    {
        return "NewGenreGroup(" +
                "item=${item}, " +
                "title=${title})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is NewGenreGroup) return false

        if (item != other.item) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = item.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
