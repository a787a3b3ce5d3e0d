package com.dalnetec.ts.app.ui.bookdetail.index

internal class CachedChapterIdsObserver(private val viewModel: CatalogViewModel) : (Any) -> Unit {

    /**
     * Cached ids feed progressSubject as strings; consumer 8 turns them into highlighted rows.
     */
    override fun invoke(ids: Any) {
        viewModel.progressSubject.onNext((ids as Collection<*>).map { it.toString() }.toSet())
    }

}
