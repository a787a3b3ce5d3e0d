/*
 * Holds a reward string and a premium name, with value equality over both.
 */
package app.model

/**
 * 每日獎勵
 */
class DailyRewards(val reward: String, val premiumName: String)
{
    override fun toString(): String
    {
        return "DailyRewards(" +
                "reward=${reward}, " +
                "premiumName=${premiumName})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is DailyRewards) return false

        if (reward != other.reward) return false
        if (premiumName != other.premiumName) return false

        return true
    }

    override fun hashCode(): Int
    {
        // For example, reward "a" and premiumName "b" give 31 * 97 + 98 = 3105, since one-letter
        // strings hash to their character codes.
        var result = reward.hashCode()
        result = 31 * result + premiumName.hashCode()
        return result
    }

}
