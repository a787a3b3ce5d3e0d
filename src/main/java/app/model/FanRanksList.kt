/*
 * Holds a list of ranks plus a reward count, both as an Int and as text.
 */
package app.model

data class FanRanksList(
        val list: List<Any>,
        val rewardNum: Int,
        val fuzzyRewardNum: String
)
