/*
 * Holds one top-reward entry (amount, user id, avatar and name), with value equality over all
 * four.
 */
package app.model

/**
 * 奖励前三名项目
 */
class RewardTopThreeItem(
    val num: Int,
    val userId: Int,
    val avatarUrl: String,
    val name: String
)
{
    override fun toString(): String
    {
        return "RewardTopThreeItem(" +
                "num=${num}, " +
                "userId=${userId}, " +
                "avatarUrl=${avatarUrl}, " +
                "name=${name})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is RewardTopThreeItem) return false

        if (num != other.num) return false
        if (userId != other.userId) return false
        if (avatarUrl != other.avatarUrl) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int
    {
        // The Int fields seed the hash directly. For example, num 1 and userId 2 give 31 * 1 + 2 =
        // 33 before the two strings are folded in.
        var result = num
        result = 31 * result + userId
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
