/*
 * Holds one ad configuration record for a page: identifiers, display text, reward and counters,
 * timing values and a loop setting, with lastShowTime the only field that can be reassigned after
 * construction. toString, hashCode and equals are written by hand, and all three cover the
 * seventeen constructor fields in the same order, so two instances are equal exactly when every
 * field matches.
 */
package app.book.entity

/**
 * @description 广告配置数据entity
 */
class AdsConfigEntity(
    val id: String,
    val userId: Int,
    val platform: String,
    val page: String,
    val pageTitle: String,
    val desc: String,
    val reward: Int,
    val showNum: Int,
    val interval: Int,
    var lastShowTime: Long,
    val totalNum: Int,
    val versionId: Int,
    val pageId: Int,
    val advertisType: Int,
    val nextAdIntervalTime: Int,
    val loopUnit: String,
    val loopNum: Int
) {
    /**
     * Lists all seventeen fields as name=value pairs, including the current lastShowTime.
     */
    override fun toString(): String {
        return "AdsConfigEntity(id=$id, userId=$userId, platform=$platform, page=$page, pageTitle=$pageTitle, desc=$desc, reward=$reward, showNum=$showNum, interval=$interval, lastShowTime=$lastShowTime, totalNum=$totalNum, versionId=$versionId, pageId=$pageId, advertisType=$advertisType, nextAdIntervalTime=$nextAdIntervalTime, loopUnit=$loopUnit, loopNum=$loopNum)"
    }

    /**
     * Folds each field's hash into result as 31 * result + hash, in constructor order; for
     * example, a running result of 2 followed by a field hashing to 5 gives 67.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + pageTitle.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + showNum.hashCode()
        result = 31 * result + interval.hashCode()
        // lastShowTime is a var, so reassigning it to a different value changes this hash, and an
        // instance already stored as a hash set element or map key is then still filed under its
        // old bucket.
        result = 31 * result + lastShowTime.hashCode()
        result = 31 * result + totalNum.hashCode()
        result = 31 * result + versionId.hashCode()
        result = 31 * result + pageId.hashCode()
        result = 31 * result + advertisType.hashCode()
        result = 31 * result + nextAdIntervalTime.hashCode()
        result = 31 * result + loopUnit.hashCode()
        result = 31 * result + loopNum.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check only admits other AdsConfigEntity instances, which
        // keeps equals symmetric.
        if (other !is AdsConfigEntity) return false
        
        if (id != other.id) return false
        if (userId != other.userId) return false
        if (platform != other.platform) return false
        if (page != other.page) return false
        if (pageTitle != other.pageTitle) return false
        if (desc != other.desc) return false
        if (reward != other.reward) return false
        if (showNum != other.showNum) return false
        if (interval != other.interval) return false
        if (lastShowTime != other.lastShowTime) return false
        if (totalNum != other.totalNum) return false
        if (versionId != other.versionId) return false
        if (pageId != other.pageId) return false
        if (advertisType != other.advertisType) return false
        if (nextAdIntervalTime != other.nextAdIntervalTime) return false
        if (loopUnit != other.loopUnit) return false
        if (loopNum != other.loopNum) return false

        return true
    }
}
