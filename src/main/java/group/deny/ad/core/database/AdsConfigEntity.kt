/*
 * Room entity for one ad configuration row of one user, plus its conversion to the app-level
 * AdConfig. The primary key is the pair (id, userId), so the same id can be stored once per user.
 * lastShowTime is the only mutable field.
 */
package group.deny.ad.core.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.model.AdConfig

@Entity(tableName = "ads_config", primaryKeys = ["id", "userId"])
data class AdsConfigEntity(
    val id: String,
    val userId: Int,
    val platform: String,
    val page: String,
    val pageTitle: String,
    val desc: String,
    val reward: Int,
    val showNum: Int,
    val interval: Int,
    @ColumnInfo(name = "lastShowTime") var lastShowTime: Long,
    val totalNum: Int,
    val versionId: Int,
    val pageId: Int,
    val advertisType: Int,
    val nextAdIntervalTime: Int,
    val loopUnit: String,
    val loopNum: Int
) {
    /**
     * Copies every field except userId, so the resulting model does not record which user the row
     * belongs to.
     */
    fun toModel(): AdConfig {
        return AdConfig(
            id = id,
            platform = platform,
            page = page,
            pageTitle = pageTitle,
            desc = desc,
            reward = reward,
            showNum = showNum,
            interval = interval,
            lastShowTime = lastShowTime,
            totalNum = totalNum,
            versionId = versionId,
            pageId = pageId,
            advertisType = advertisType,
            nextAdIntervalTime = nextAdIntervalTime,
            loopUnit = loopUnit,
            loopNum = loopNum
        )
    }
}
