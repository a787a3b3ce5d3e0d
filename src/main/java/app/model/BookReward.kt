/*
 * Holds one reward entry: the giver's identity, amount, cost time, prize text, ranking and VIP
 * fields. equals compares all nine properties, and hashCode folds the same nine in declaration
 * order.
 */
package app.model

class BookReward(
    val userId: Int,
    val num: Int,
    val costTime: Long,
    val avatarUrl: String,
    val prizeDesc: String,
    val name: String,
    val ranking: Int,
    val userVipLevel: Int,
    val userVipType: Int
)
{
    override fun toString(): String
    {
        return "BookReward(" +
                "userId=${userId}, " +
                "num=${num}, " +
                "costTime=${costTime}, " +
                "avatarUrl=${avatarUrl}, " +
                "prizeDesc=${prizeDesc}, " +
                "name=${name}, " +
                "ranking=${ranking}, " +
                "userVipLevel=${userVipLevel}, " +
                "userVipType=${userVipType})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is BookReward) return false

        if (userId != other.userId) return false
        if (num != other.num) return false
        if (costTime != other.costTime) return false
        if (avatarUrl != other.avatarUrl) return false
        if (prizeDesc != other.prizeDesc) return false
        if (name != other.name) return false
        if (ranking != other.ranking) return false
        if (userVipLevel != other.userVipLevel) return false
        if (userVipType != other.userVipType) return false

        return true
    }

    override fun hashCode(): Int
    {
        // The hash starts from userId directly, since an Int hashes to its own value. The
        // multiply-and-add steps may overflow and wrap around, which does no harm to a hash.
        var result = userId
        result = 31 * result + num
        // costTime is a Long, so it goes through Long.hashCode, which XORs its high and low 32
        // bits. For example, 1L shl 32 hashes to 1, the same as 1L.
        result = 31 * result + costTime.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + prizeDesc.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + ranking
        result = 31 * result + userVipLevel
        result = 31 * result + userVipType
        return result
    }
}
