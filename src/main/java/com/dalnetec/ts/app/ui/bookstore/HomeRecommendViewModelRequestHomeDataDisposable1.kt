package com.dalnetec.ts.app.ui.bookstore

import com.dalnetec.ts.app.FunctionAdapter
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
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
			val defaultConsumer = io.reactivex.internal.functions.d_2.d
			// The list is wrapped with the total check and the banner logger, so logging depends
			// on that check.
			val bannerShow =
				io.reactivex.internal.operators.maybe.m_2(
					io.reactivex.internal.operators.maybe.e_2(
						kg.x_2.f(
							actOperationList
						),
						FunctionAdapter(
							21,
							HomeRecommendViewModelLogUserActionBannerShowDisposable1
						)
					),
					TaggedConsumer(
						4,
						HomeRecommendViewModelLogUserActionBannerShowDisposable2
					),
					defaultConsumer
				)
			// Rx checks the scheduler before scheduling
			val scheduler = rg.e_2.d ?: throw NullPointerException("scheduler is null")
			val scheduled = io.reactivex.internal.operators.maybe.n_2(
				bannerShow,
				scheduler,
				0
			)
			val observer = MaybeCallbackObserver<ActOperationList>(
				defaultConsumer,
				io.reactivex.internal.functions.d_2.e,
				io.reactivex.internal.functions.d_2.c
			)
			scheduled.a(observer)
			// The observer is registered here so the container can dispose logging that is still
			// pending.
			viewModel.addDisposable(
				observer
			)
		}
		
	}
}
