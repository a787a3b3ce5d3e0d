/*
 * Sends a message_item_show event for one message and ignores the Long argument. It then moves
 * messageId from the view model's pending message IDs to its shown message IDs.
 */
package com.telrezo.app.analytics

import org.json.JSONObject

class MessageShowTimer(
    private val messageId: String,
    private val allMessageId: String,
    private val messageType: String,
    private val bookId: String?,
    private val hasImage: Boolean,
    private val isFold: Boolean,
    private val viewModel: SensorsAnalyticsViewModel
) : (Long) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Long) {
        val jsonObject = JSONObject()
        jsonObject.put("msg_id", messageId)
        jsonObject.put("send_id", allMessageId)
        jsonObject.put("type", messageType)
        // book_id is left out when the message has no book.
        if (bookId != null) {
            jsonObject.put("book_id", bookId)
        }
        jsonObject.put("has_image", hasImage)
        jsonObject.put("is_fold", isFold)
        // When sensorsData is null the event is skipped, but the ID sets below are still updated.
        SensorsAnalytics.sensorsData?.track("message_item_show", jsonObject)
        viewModel.shownMessageIds.add(messageId)
        viewModel.pendingMessageIds.remove(messageId)
    }
}
