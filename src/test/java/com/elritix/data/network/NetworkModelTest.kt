/*
 * Decodes server JSON with a Moshi that uses KotlinJsonAdapterFactory. A popup with no rect fields
 * must decode with both rect lists empty, and a point wall entry must keep its "app_link" value,
 * compared by equality with a PointWallModel built by hand.
 */
package com.elritix.data.network

import com.elritix.data.network.model.PointWallListModel
import com.elritix.data.network.model.PointWallModel
import com.elritix.data.network.model.PopupActModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test

/** Server answers decoded through a Moshi built as ApiClient builds its own. */
class NetworkModelTest {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Test
    fun aPopupWithoutItsRectsDecodes() {
        val popup = moshi.adapter(PopupActModel::class.java).fromJson("""{"id":3,"title":"Sale"}""")!!
        assertEquals("Sale", popup.title)
        // Adding the two sizes checks that both lists are empty in one assertion.
        assertEquals(0, popup.cancelRectF.size + popup.confirmRectF.size)
    }

    @Test
    fun pointWallEntriesKeepTheirAppLink() {
        val json = """{"list":[{"id":7,"title":"Wall","image":"w.png","app_link":"app://open"}]}"""
        val wall = moshi.adapter(PointWallListModel::class.java).fromJson(json)!!
        assertEquals(listOf(PointWallModel(7, "Wall", "w.png", "app://open")), wall.list)
    }
}
