/*
 * Chooses where a chapter's detail comes from: a copy kept in the book's MMKV chapter store, or
 * the network. The cached JSON, keyed by chapter id, is parsed with the Moshi adapter. The network
 * is used when nothing is cached, when useCache is set and the cached status is 1, or when the
 * cached copy has no priceInfo. Network replies pass through ChapterDetailHandleSuccess on success
 * before being mapped.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import java.util.concurrent.Callable
import io.reactivex.Single

class ChapterDetailCallable(
    val store: BookRepository,
    val bookId: Int,
    val chapterId: Int,
    val useCache: Boolean,
    val preview: Boolean,
    val autoBuy: Boolean,
    val showAd: Boolean
) : Callable<Any> {

    override fun call(): Any {
        val modelCache: ChapterDetailModel? = store.coreStore.run {
            val cache = preferences.a_3 as CacheClient
            val kv: MMKV = cache.openChapterStore(bookId)
            val json = kv.f(chapterId.toString())
            json?.let { ChapterDetailModelJsonAdapter(cache.moshi()).b(it) }
        }
        val handleSuccess =
            ChapterDetailHandleSuccess(showAd, store, bookId)
        val coreStore = store.coreStore
        // Load from the network when nothing is cached, or when a refresh is forced for a cached chapter with status 1
        return if (modelCache == null || useCache && modelCache.status == 1) {
            val detail = coreStore.networkApi.getChapterDetail(bookId, chapterId, preview, autoBuy)
            val saved = io.reactivex.internal.operators.single.SingleDoOnSuccess(detail, ChapterDetailOnSuccessDefault(handleSuccess))
            io.reactivex.internal.operators.single.SingleMap(saved, ChapterDetailOnErrorDefault)
        } else if (modelCache.priceInfo == null) {
            val detail = coreStore.networkApi.getChapterDetail(bookId, chapterId, preview, autoBuy)
            val saved = io.reactivex.internal.operators.single.SingleDoOnSuccess(detail, ChapterDetailOnSuccess(handleSuccess))
            io.reactivex.internal.operators.single.SingleMap(saved, ChapterDetailOnErrorEmpty)
        } else {
            // For example, a cached chapter with status 1 and priceInfo set is served from here
            // when useCache is false, but from the first branch when it is true.
            io.reactivex.internal.operators.single.SingleMap(Single.just(modelCache), ChapterDetailOnNextModel)
        }
    }
}
