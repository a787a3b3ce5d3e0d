/*
 * Forwards each subscription result to refreshSubject, where consumer 6 updates the adapter's
 * badges.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import app.model.ChapterDiscount

internal class SubscriptionIdsObserver(private val viewModel: CatalogViewModel) : (ChapterDiscount) -> Unit {

    override fun invoke(subscription: ChapterDiscount) {
        viewModel.refreshSubject.onNext(subscription)
    }
}
