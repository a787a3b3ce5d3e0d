/*
 * Lets an activity operation list pass only when its total is greater than zero; a total of 0 is
 * rejected.
 */
package com.dalnetec.ts.app.ui.bookstore

import app.model.ActOperationList
import io.reactivex.functions.Predicate

internal
object HomeRecommendViewModelLogUserActionBannerShowDisposable1 :
	Predicate<ActOperationList> {
	override fun test(it: ActOperationList): Boolean = it.total > 0
}
