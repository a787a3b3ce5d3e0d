/*
 * Gives the app an ad database and a stream of one user's stored ad configurations.
 */
package group.deny.ad.core.database

import android.content.Context
import com.elritix.common.transform.RxStore

class LocalProvider(val database: AppDatabase) {
    /**
     * Opens the ad database, in a file named after the package.
     */
    constructor(context: Context) : this(
        com.facebook.appevents.cloudbridge.d_2.d(context, "${context.packageName}.ad.db", AppDatabase::class.java)
            .fallbackToDestructiveMigration()
            .build()
    )

    /**
     * userId is a function called inside the block, so each evaluation uses the id current at that
     * moment; the result is then cast to a list of entities.
     */
    fun getAllConfigFlow(userId: () -> Int) =
        RxStore.createFlowable("ads") {
            val dao = database.adsConfigDao()
            dao.getAllByUserId(userId())
        }.map { it as List<AdsConfigEntity> }
}
