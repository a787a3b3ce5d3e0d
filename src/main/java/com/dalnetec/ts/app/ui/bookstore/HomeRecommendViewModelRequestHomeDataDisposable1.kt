package com.dalnetec.ts.app.ui.bookstore

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import app.model.ActOperationList

internal
class HomeRecommendViewModelRequestHomeDataDisposable1 constructor(
	viewModel: HomeRecommendViewModel
) : (ActOperationList?) -> Unit {
	private
	val viewModel = viewModel
	override fun invoke(actOperationList: ActOperationList?) {
		// A null list starts no work and registers no disposable.
		if (actOperationList != null) {
			// The list passes the total check before the banner logger, so logging depends on
			// that check.
			val disposable = Maybe.just(actOperationList)
				.filter(HomeRecommendViewModelLogUserActionBannerShowDisposable1)
				.doOnSuccess(HomeRecommendViewModelLogUserActionBannerShowDisposable2)
				.subscribeOn(Schedulers.io())
				.subscribe()
			// The disposable is registered here so the container can dispose logging that is
			// still pending.
			viewModel.addDisposable(disposable)
		}
	}
}
