package com.dalnetec.ts.app.ui.bookdetail.index

internal class CachedChapterIdsObserver(private val viewModel: CatalogViewModel) : (Set<String>) -> Unit {

    /**
     * Cached ids feed progressSubject; consumer 8 turns them into highlighted rows.
     */
    override fun invoke(ids: Set<String>) {
        viewModel.progressSubject.onNext(ids)
    }

}
