/*
 * Wraps a fetched book list in a ComponentResource: an empty list becomes
 * ReactiveUtils.emptyResource(), and any other list becomes a success resource holding that same
 * list, so three books give a success with those three.
 */
package com.dalnetec.ts.app.ui.bookstore

import group.deny.app.reader.ReactiveUtils
import app.model.Book
import io.reactivex.functions.Function
import resource.ComponentResource

internal
object HomeRecommendViewModelRequestMoreRecommendsRecommendRequest1 :
	Function<List<Book>, ComponentResource<List<Book>>> {
	override fun apply(books: List<Book>): ComponentResource<List<Book>> {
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
