/*
 * Maps a Throwable to a ComponentResource built by ReactiveUtils.error, so an error can be carried
 * as a resource value.
 */
package com.dalnetec.ts.app.ui.bookstore

import group.deny.app.reader.ReactiveUtils
import io.reactivex.functions.Function
import resource.ComponentResource

internal
object HomeRecommendViewModelRequestHomeDataDisposable3 : Function<Throwable, ComponentResource<Nothing>> {
	override fun apply(error: Throwable): ComponentResource<Nothing> {
		return ReactiveUtils.error(error)
	}
}
