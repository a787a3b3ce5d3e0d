package com.dalnetec.ts.app.ui.bookstore

import group.deny.app.reader.ReactiveUtils
import app.model.Book
import resource.ComponentResource

internal
object HomeRecommendViewModelRequestMoreRecommendsRecommendRequest1 :
	(List<Book>) -> ComponentResource {
	override fun invoke(books: List<Book>): ComponentResource {
		// An empty list becomes the empty resource, never a success that holds no books.
		return if (
			books.isEmpty()
		) {
			ReactiveUtils.emptyResource()
		} else {
			ReactiveUtils.successResource(
				books
			)
		}
	}
}
