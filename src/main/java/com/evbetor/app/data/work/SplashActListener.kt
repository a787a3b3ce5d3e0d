/*
 * When Glide finishes loading a drawable, the listener saves the first act operation from
 * operationList into the core store's preferences as JSON. The entry is keyed by language and user
 * id, and the save time is recorded under a second key. Failed loads return false, so Glide's
 * normal failure handling still runs.
 */
package com.evbetor.app.data.work

import android.graphics.drawable.Drawable
import androidx.work.impl.model.c_2
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.elritix.data.AdDataRepository
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import com.elritix.domain.model.ActOperation
import app.model.ActOperationList
import repository.AdRepository

class SplashActListener(
    val repository: AdRepository,
    val operationList: ActOperationList
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, target: Target<Drawable>): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource
    ): Boolean {
        // Throws if the list is empty or its first item is not an ActOperation, and the repository
        // cast below throws unless it is an AdDataRepository.
        val operation = operationList.list[0] as ActOperation
        val store = repository as AdDataRepository

        val coreStore = store.coreStore
        val cache: c_2 = coreStore.preferences
        val actModel = ActOperationModel(
            operation.id, operation.title, operation.desc, operation.url, operation.groupId,
            operation.startTime, operation.endTime, operation.updateTime, operation.popPosition,
            operation.popType, operation.popRelationId, operation.image, operation.cancelRect,
            operation.confirmRect, operation.type
        )
        val userId = coreStore.userId
        val lang = cache.j("system:lang")
        // For lang "en" and userId 7 the key is "en:act_splash:7", and the time key below becomes
        // "en:en:act_splash:7:time".
        val key = "$lang:act_splash:$userId"
        cache.s(key, ActOperationModelJsonAdapter((cache.a_3 as CacheClient).serializer).toJson(actModel))
        cache.r(System.currentTimeMillis(), "$lang:$key:time")
        // Returning true tells Glide the resource was handled, so the target is not given the
        // drawable.
        return true
    }
}
