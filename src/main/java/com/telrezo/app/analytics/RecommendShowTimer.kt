/*
 * Sends a recommend_show event with the recommendation ID, page and position when invoked. It then
 * moves recommendId from the view model's pending recommendations to its shown ones.
 */
package com.telrezo.app.analytics

import org.json.JSONObject

/**
 * 推荐展现定时器
 */
class RecommendShowTimer(
    private val recommendId: String,
    private val page: String,
    private val indexInPage: Int,
    private val viewModel: SensorsAnalyticsViewModel
) : (Long) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("recommend_id", recommendId)
        jsonObject.put("page", page)
        jsonObject.put("index_in_page", indexInPage)
        SensorsAnalytics.trackEvent("recommend_show", jsonObject)
        // This runs only after trackEvent returns, so a throw there leaves the ID pending.
        viewModel.shownRecommendIds.add(recommendId)
        viewModel.pendingRecommendIds.remove(recommendId)
    }
}
