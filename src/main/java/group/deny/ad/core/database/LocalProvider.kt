package group.deny.ad.core.database

import com.elritix.common.transform.RxStore
import handler.TaskHandler

class LocalProvider(private val db: TaskHandler) {
    /**
     * userId is a function, so every query reads the current user.
     */
    fun getAllConfigFlow(userId: () -> Int) =
        RxStore.createFlowable("ads") {
            val dao = (db.target as AppDatabase).adsConfigDao()
            dao.getAllByUserId(userId())
        }
}
