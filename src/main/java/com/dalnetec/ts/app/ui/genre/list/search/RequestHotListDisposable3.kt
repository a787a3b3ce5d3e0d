package com.dalnetec.ts.app.ui.genre.list.search

import app.model.Pagination
import resource.Resource

class RequestHotListDisposable3(
  private val viewModel: GenreSearchListViewModel) : (Resource<Pagination>) -> Unit {

  override fun invoke(res: Resource<Pagination>) {
    viewModel.resultSubject.onNext(res)
    // A result without data keeps the page, so the next request retries it. A next of -1 is stored as is.
    viewModel.page = res.data?.next ?: viewModel.page
  }
}
