package com.dalnetec.ts.app.ui.bookstore

import resource.ComponentResource

internal
class HomeRecommendViewModelRequestMoreRecommendsRecommendRequest3 constructor(
	viewModel: HomeRecommendViewModel
) : (ComponentResource) -> Unit {
	private
	val viewModel = viewModel
	/**
	 * Forwards each resource unchanged to refreshSubject.
	 */
	override fun invoke(resource: ComponentResource) {
		viewModel.refreshSubject.onNext(
			resource
		)
	}
}
