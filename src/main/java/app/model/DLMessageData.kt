/*
 * Pairs two lists of nullable strings and compares and hashes them by content. List equality goes
 * element by element in order, so null entries are allowed and order matters.
 */
package app.model

class DLMessageData(val typeList: List<String?>, val list: List<String?>)
{
    override fun toString(): String
    {
        return "DLMessageData(" +
                "typeList=${typeList}, " +
                "list=${list})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is DLMessageData) return false

        if (typeList != other.typeList) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = typeList.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }
}
