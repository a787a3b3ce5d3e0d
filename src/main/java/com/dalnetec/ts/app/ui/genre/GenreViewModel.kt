/*
 * Loads genres from the repository and publishes each outcome on a behavior subject, which replays
 * the latest one to subscribers.
 */
package com.dalnetec.ts.app.ui.genre

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import domain.ComponentResource
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.BehaviorSubject
import app.model.GenreItem

class GenreViewModel(val repository: RecommendDataRepository): DisposableContainer(1) {
	val subject: BehaviorSubject<ComponentResource<List<GenreItem>>> = BehaviorSubject.create()

	fun requestGenreTypeList() {
		val subscribe = repository.getGenre(null)
			.map { ReactiveUtils.success(it) }
			.onErrorReturn { ReactiveUtils.error(it) }
			.subscribe { subject.onNext(it) }
		addDisposable(subscribe)
	}
}
