/*
 * Pushes every home-page resource it receives into the view model's homeDataSubject unchanged,
 * whatever state that resource holds.
 */
package com.dalnetec.ts.app.ui.bookstore

import io.reactivex.functions.Consumer
import resource.ComponentResource

internal
class HomeRecommendViewModelRequestHomeDataDisposable4 constructor(
	viewModel: HomeRecommendViewModel
) : Consumer<ComponentResource<HomePage>> {
	private
	val viewModel = viewModel
	override fun accept(resource: ComponentResource<HomePage>) {
		viewModel.homeDataSubject.onNext(
			resource
		)
	}
}
