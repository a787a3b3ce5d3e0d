package com.dalnetec.ts.app.ui.bookstore

import resource.ComponentResource

internal
class HomeRecommendViewModelRequestHomeDataDisposable4 constructor(
	viewModel: HomeRecommendViewModel
) : (ComponentResource) -> Unit {
	private
	val viewModel = viewModel
	/**
	 * Forwards each resource unchanged to homeDataSubject.
	 */
	override fun invoke(resource: ComponentResource) {
		viewModel.homeDataSubject.onNext(
			resource
		)
	}
}
