/*
 * Forwards each recommendation resource it receives to the view model's refreshSubject unchanged,
 * so subscribers of that subject see every result.
 */
package com.dalnetec.ts.app.ui.bookstore

import app.model.Book
import io.reactivex.functions.Consumer
import resource.ComponentResource

internal
class HomeRecommendViewModelRequestMoreRecommendsRecommendRequest3 constructor(
	viewModel: HomeRecommendViewModel
) : Consumer<ComponentResource<List<Book>>> {
	private
	val viewModel = viewModel
	override fun accept(resource: ComponentResource<List<Book>>) {
		viewModel.refreshSubject.onNext(
			resource
		)
	}
}
