/*
 * Room database base type exposing the ads_config DAO.
 */
package group.deny.ad.core.database

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun adsConfigDao(): AdsConfigDao
}
