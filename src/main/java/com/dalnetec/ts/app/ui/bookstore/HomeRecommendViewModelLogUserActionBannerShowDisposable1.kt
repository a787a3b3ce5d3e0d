package com.dalnetec.ts.app.ui.bookstore

import app.model.ActOperationList

internal
object HomeRecommendViewModelLogUserActionBannerShowDisposable1 :
	(ActOperationList) -> Boolean {
	/**
	 * Only a positive total passes. A zero or negative total is rejected.
	 */
	override fun invoke(it: ActOperationList): Boolean = it.total > 0
}
