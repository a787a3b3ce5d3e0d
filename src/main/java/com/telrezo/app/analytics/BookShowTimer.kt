/*
 * Sends an item_show analytics event for one book and ignores the Long it is called with. It then
 * moves the constructor's bookId from the view model's pending IDs to its shown IDs. The event's
 * book_id and index fields come from sensorData, not from that bookId.
 */
package com.telrezo.app.analytics

import org.json.JSONObject

class BookShowTimer(
    private val sensorData: ItemSensorData,
    private val page: String,
    private val viewModel: SensorsAnalyticsViewModel,
    private val bookId: String
) : (Long) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Long) {
        // 发送神策数据
        val recommendId = sensorData.recommendId
        val rankingType = sensorData.rankingType
        val rankId = sensorData.rankId
        val rankingScope = sensorData.rankingScope

        val jsonObject = JSONObject()
        // Null recommendation and ranking fields are left out of the event rather than sent as
        // JSON nulls.
        if (recommendId != null) {
            jsonObject.put("recommend_id", recommendId)
        }
        jsonObject.put("page", page)
        if (rankingType != null) {
            jsonObject.put("ranking_type", rankingType)
        }
        jsonObject.put("book_id", sensorData.bookId)
        if (rankId != null) {
            jsonObject.put("ranking_id", rankId)
        }
        if (rankingScope != null) {
            jsonObject.put("ranking_scope", rankingScope)
        }
        jsonObject.put("index_in_group", sensorData.indexInGroup)
        jsonObject.put("index_in_page", sensorData.indexInPage)
        SensorsAnalytics.trackEvent("item_show", jsonObject)

        // These sets change only after trackEvent returns, so if it throws, the book stays pending
        // and is not marked as shown.
        viewModel.shownBookIds.add(bookId)
        viewModel.pendingBookIds.remove(bookId)
    }

}
