package com.dalnetec.ts.app.ui.bookdetail

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.comment.CommentDataRepository

class CommentViewModel(commentRepo: CommentDataRepository) : DisposableContainer(0) {
    val commentRepo = commentRepo
    /**
     * Carries close requests. CommentEditDialog dismisses itself on each emission.
     */
    val hideSubject = f0_2.n<Boolean>("create(...)")

    /** The book the comment is for; its edit action sets it. */
    var bookId = 0

    /** The chapter the comment is on, when the reader's box hands one; 0 for a review of the book. */
    var chapterId = 0

    /**
     * Posts text on bookId: as a comment on chapterId (comment_type 2) when there is one, else as a
     * book review (type 1); the dialog closes once the post succeeds and stays open if it fails.
     */
    fun submit(text: String) {
        addDisposable(
            commentRepo.sendComments(bookId, text, if (chapterId == 0) 1 else 2, chapterId.takeIf { it != 0 })
                .subscribe({ hideSubject.onNext(true) }, { })
        )
    }
}
