package com.dalnetec.ts.app.ui.bookstore

import resource.ComponentResource

internal
object HomeRecommendViewModelRequestHomeDataDisposable3 : (Throwable) -> ComponentResource {
	/**
	 * Maps a failure to a ComponentResource built from that same error.
	 */
	override fun invoke(error: Throwable): ComponentResource {
		return a9.b_2.u(
			error,
			a9.b_2.d(error, "it", error)
		)
	}
}
