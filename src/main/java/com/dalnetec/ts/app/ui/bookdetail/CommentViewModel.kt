package com.dalnetec.ts.app.ui.bookdetail

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.comment.CommentDataRepository
import commentrepository.CommentRepositoryContract

class CommentViewModel(commentRepo: CommentDataRepository) : DisposableContainer() {
    val commentRepo: CommentRepositoryContract = commentRepo
    /**
     * Carries close requests. CommentEditDialog dismisses itself on each emission.
     */
    val hideSubject = f0_2.n("create(...)")
}
