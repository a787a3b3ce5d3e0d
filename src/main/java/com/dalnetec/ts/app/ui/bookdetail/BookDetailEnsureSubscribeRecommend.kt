/*
 * Appends a recommendation group to the adapter. The group is one title row named after the group,
 * then one grid cell for each book.
 */
package com.dalnetec.ts.app.ui.bookdetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.model.Recommend

class BookDetailEnsureSubscribeRecommend(private val receiver: BookDetailActivity) : Function1<Recommend, Unit> {
    override fun invoke(recommend: Recommend) {
        // An empty group adds nothing, not even its title. A group of three books appends four
        // rows.
        if (recommend.data.isNotEmpty()) {
            receiver.adapter.addData(
                    arrayListOf<MultiItemEntity>(BookDetailTitleItem(recommend.name))
                            .apply {
                                addAll(
                                        recommend.data.mapTo(ArrayList(recommend.data.size)) {
                                            BookDetailSectionItem().apply {
                                                // The adapter reports this value as recommendId.
                                                // Each element must be a Book or the cast throws.
                                                count = recommend.id
                                                book = it as app.model.Book
                                            }
                                        }
                                )
                            }
            )
        }
    }
}
