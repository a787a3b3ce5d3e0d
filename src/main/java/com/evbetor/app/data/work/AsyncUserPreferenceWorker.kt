/*
 * Uploads the preference tags stored as a JSON list under the "prefers_list" key, then empties
 * that stored list. The JSON is parsed with the Moshi serializer taken from the preferences' cache
 * client and mapped to PrefersList items. Those items are sent through the sync repository
 * together with the user id. The coroutine blocks until the upload completes, and a failed upload
 * asks for a retry until the attempt limit is reached.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.request.PrefersItemModel
import kotlinx.coroutines.coroutineScope
import app.model.PrefersList
import com.squareup.moshi.Types

class AsyncUserPreferenceWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val user = AppStores.provideSyncRepository()
        val preferences = user.coreStore.preferences
        val userId = preferences.l()
        val prefersJson = preferences.j("prefers_list")
        // A blank string, or JSON that parses to null, gives an empty list, so the worker skips
        // the network call.
        val prefersList: List<PrefersItemModel> = if (prefersJson.isBlank()) {
            emptyList()
        } else {
            val moshi = (preferences.a_3 as CacheClient).serializer
            // The list has to be given as a parameterized type so that Moshi builds an adapter for
            // lists of PrefersItemModel rather than for a raw List.
            val type = Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
            moshi.adapter<List<PrefersItemModel>>(type).fromJson(prefersJson) ?: emptyList()
        }
        val lstPrefers = prefersList.map { PrefersList(it.tagValue, it.tagType) }
        // With no tags, nothing is sent and the worker reports success.
        if (lstPrefers.isNotEmpty()) {
            // Blocks until the upload finishes; a non-null value is the error it failed with
            val throwable = user.saveUserPrefers(
                userId,
                ArrayList(lstPrefers)
            ).doOnSuccess {
                // Clear the locally stored preferences once they are synced
                val cleared = emptyList<PrefersList>()
                cleared.map { PrefersItemModel(it.tagValue, it.tagType) }
                val store = user.coreStore.preferences
                val moshi = (store.a_3 as CacheClient).serializer
                val type = Types.newParameterizedType(List::class.java, PrefersItemModel::class.java)
                // This write runs only inside doOnSuccess, so a failed upload keeps the stored
                // tags for the next attempt. After a successful upload the key holds an empty JSON
                // list.
                store.s(
                    "prefers_list",
                    moshi.adapter<List<PrefersItemModel>>(type).toJson(cleared.map {
                        PrefersItemModel(it.tagValue, it.tagType)
                    })
                )
            }.ignoreElement().blockingGet()
            if (throwable != null) {
                // runAttemptCount starts at 0, so runs 0, 1 and 2 retry, and the fourth run (count
                // 3) gives up with failure.
                if (runAttemptCount >= 3) {
                    return@coroutineScope Result.failure()
                }
                return@coroutineScope Result.retry()
            }
        }
        return@coroutineScope Result.success()
    }
}
