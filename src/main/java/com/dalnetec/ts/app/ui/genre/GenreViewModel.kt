package com.dalnetec.ts.app.ui.genre

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.RecommendDataRepository
import domain.ComponentResource
import group.deny.app.reader.ReactiveUtils
import io.reactivex.subjects.c_2
import app.model.GenreItem
import resource.ResourceErrors

class GenreViewModel(val repository: RecommendDataRepository): DisposableContainer(1) {
	val subject: c_2<ComponentResource<List<GenreItem>>> = f0_2.m("create(...)")

	fun requestGenreTypeList() {
		val subscribe = repository.getGenre(null)
			.map { ReactiveUtils.success(it) }
			.onErrorReturn { ResourceErrors.toResource(it, ResourceErrors.describe(it, "it", it)) }
			.subscribe { subject.onNext(it) }
		addDisposable(subscribe)
	}
}
