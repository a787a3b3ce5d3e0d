/*
 * For each operation in the list, builds a bundle with position "21" and the operation id as
 * event_id, then passes it to AnalyticsHolder.mFbLogger under the name event_banner_show; an empty
 * list makes no call.
 */
package com.dalnetec.ts.app.ui.bookstore

import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import app.model.ActOperationList
import io.reactivex.functions.Consumer

internal
object HomeRecommendViewModelLogUserActionBannerShowDisposable2 : Consumer<ActOperationList> {
	override fun accept(it: ActOperationList) {
		it.list.forEach { operation ->
			val eventId = operation.id.toString()
			AnalyticsHolder.mFbLogger.a(
				bundleOf(
					"position" to "21",
					"event_id" to eventId
				),
				"event_banner_show"
			)
		}
		
	}
}
