package com.dalnetec.ts.app.ui.bookdetail

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.comment.CommentDataRepository

class CommentViewModel(commentRepo: CommentDataRepository) : DisposableContainer(0) {
    val commentRepo = commentRepo
    /**
     * Carries close requests. CommentEditDialog dismisses itself on each emission.
     */
    val hideSubject = f0_2.n("create(...)")
}
