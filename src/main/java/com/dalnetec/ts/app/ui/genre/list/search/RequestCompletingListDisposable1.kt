/*
 * Converts a fetched Pagination into a Resource, reading the view model's page to spot first-page
 * results.
 */
package com.dalnetec.ts.app.ui.genre.list.search

import group.deny.app.reader.ReactiveUtils
import app.model.Pagination
import resource.Resource

// An empty first page without further pages becomes the empty resource.
class RequestCompletingListDisposable1(
  private val viewModel: GenreSearchListViewModel) : (Pagination) -> Resource<Pagination> {

  override fun invoke(data: Pagination): Resource<Pagination> {
    return when {
      // Page 0, next -1 and no books gives empty; the same at page 2 gives success.
      viewModel.page == GenreSearchListFragment.DEFAULT_POSITION &&
          data.next == -1 && data.data.isEmpty() -> ReactiveUtils.empty()
      else -> ReactiveUtils.success(data)
    }
  }
}
