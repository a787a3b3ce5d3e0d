/*
 * Loads the store page through StoreDataRepository backed by an ApiServer, after setting the
 * "system:section" MMKV key to 1. The first load passes true and collects its books' names. The
 * server is then stopped, so the second load, which passes false, must return the same names with
 * no server to reach.
 */
package com.elritix.data

import com.elritix.common.network.ApiClient
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer

/** The bookstore's page for the reader's section, as the store repository loads and caches it. */
@RunWith(RobolectricTestRunner::class)
class StorePageTest {

    @Test
    fun thePageComesFromTheServerThenFromTheCache() {
        val server = ApiServer()
        server.start(0)
        MMKV.defaultMMKV().encode("system:section", 1)
        val store = StoreDataRepository(CoreStore(RuntimeEnvironment.getApplication(), ApiClient(server.url())))
        val fetched = store.getStorePage(true).blockingFirst().flatMap { it.books }.map { it.name }
        server.stop()
        assertTrue(fetched.toString(), "The Lantern Road" in fetched)
        assertTrue(fetched.toString(), "The Orchard Case" !in fetched)
        val cached = store.getStorePage(false).blockingFirst().flatMap { it.books }.map { it.name }
        assertEquals(fetched, cached)
    }
}
