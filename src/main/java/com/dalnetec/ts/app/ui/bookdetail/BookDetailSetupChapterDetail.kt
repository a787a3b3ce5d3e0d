/*
 * Renders the preview chapter from a resource state. On success it shows the title and content,
 * swaps the loading view for the chapter layout, and stores the ChapterDetail in the content
 * view's tag for BookDetailChapterButtonAction. On error it hides the chapter group and divider.
 * Other states change nothing.
 */
package com.dalnetec.ts.app.ui.bookdetail

import android.view.View
import com.elritix.domain.model.ChapterDetail
import resource.ComponentResource
import resource.ErrorState
import resource.SuccessState

class BookDetailSetupChapterDetail(private val receiver: BookDetailActivity) : (ComponentResource<ChapterDetail>) -> Unit {
    override fun invoke(chapterDetail: ComponentResource<ChapterDetail>) {
        when (chapterDetail.state) {
            SuccessState -> {
                // A success state is assumed to carry data, and the !! throws if it does not.
                val detail = chapterDetail.data!!
                receiver.chapterTitleView.text = detail.name
                receiver.chapterContentView.text = detail.content
                receiver.chapterLoadingView.visibility = View.GONE
                receiver.chapterLayout.visibility = View.VISIBLE
                receiver.chapterContentView.tag = detail
            }
            is ErrorState -> {
                receiver.chapterGroupView.visibility = View.GONE
                receiver.chapterDividerView.visibility = View.GONE
            }
            else -> {}
        }
    }
}
