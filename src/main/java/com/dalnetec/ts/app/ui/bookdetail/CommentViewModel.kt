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

    /** Posts text as a comment on bookId; the dialog closes once the post is answered. */
    fun submit(text: String) {
        addDisposable(
            commentRepo.sendComments(bookId, text, 1, null)
                .subscribe({ hideSubject.onNext(true) }, { hideSubject.onNext(true) })
        )
    }
}
