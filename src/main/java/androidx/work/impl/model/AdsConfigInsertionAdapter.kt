/*
 * Writes AdsConfigEntity objects into the ads_config table through Room. The base adapter prepares
 * the statement from createQuery, then calls bind for each entity, so the column order of the
 * query and the bind indexes must stay in step.
 */
package androidx.work.impl.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import group.deny.ad.core.database.AdsConfigDao
import group.deny.ad.core.database.AdsConfigEntity

/**
 * Inserts ads_config rows; a row with the same (id, userId) replaces the stored one.
 */
class AdsConfigInsertionAdapter(
    val dao: AdsConfigDao,
    database: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<AdsConfigEntity>(database) {

    /**
     * The seventeen columns are matched to the placeholders by position. Adding a column means
     * adding a placeholder here and a bind at the same index below.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ads_config` (`id`,`userId`,`platform`,`page`,`pageTitle`,`desc`,`reward`,`showNum`,`interval`,`lastShowTime`,`totalNum`,`versionId`,`pageId`,`advertisType`,`nextAdIntervalTime`,`loopUnit`,`loopNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and follow the column list. Int fields are widened with toLong, while
     * lastShowTime is bound as it is.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AdsConfigEntity) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.userId.toLong())
        statement.bindString(3, entity.platform)
        statement.bindString(4, entity.page)
        statement.bindString(5, entity.pageTitle)
        statement.bindString(6, entity.desc)
        statement.bindLong(7, entity.reward.toLong())
        statement.bindLong(8, entity.showNum.toLong())
        statement.bindLong(9, entity.interval.toLong())
        statement.bindLong(10, entity.lastShowTime)
        statement.bindLong(11, entity.totalNum.toLong())
        statement.bindLong(12, entity.versionId.toLong())
        statement.bindLong(13, entity.pageId.toLong())
        statement.bindLong(14, entity.advertisType.toLong())
        statement.bindLong(15, entity.nextAdIntervalTime.toLong())
        statement.bindString(16, entity.loopUnit)
        statement.bindLong(17, entity.loopNum.toLong())
    }
}
