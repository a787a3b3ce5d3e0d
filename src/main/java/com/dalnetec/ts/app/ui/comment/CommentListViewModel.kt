package com.dalnetec.ts.app.ui.comment

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import java.util.concurrent.TimeUnit

class CommentListViewModel(
    private val type: Int,
    private val bookId: Int,
    internal val repository: CommentDataRepository
) : DisposableContainer() {
    val voteClickSubject: f_2<Any> = f_2.create<Any>()
    val loadSubject: f_2<Any> = f_2.create<Any>()
    val resultSubject: c_2<CommentListResult> = c_2.create<CommentListResult>()

    fun requestCommentList(page: Int) {
        val disposable = (when (type) {
            1 -> repository.getBookComments(bookId, page)
            2 -> repository.getChapterComments(bookId, page)
            else -> repository.getAllComments(bookId, page)
        }).map<CommentListResult> {
            CommentListResult.Load(CommentListState.SUCCESS, it.map { item -> CommentItem.build(item) })
        }.onErrorReturn {
            CommentListResult.Load(CommentListState.ERROR, error = ErrorTransformer.transform(it))
        }.subscribe({
            resultSubject.onNext(it)
        }, {
        })
        disposable.add()
    }

    fun observeClickVoteComment() {
        val subscribe = voteClickSubject.hide().throttleFirst(400, TimeUnit.MICROSECONDS).doOnNext {
            if (it is Unit) {
                resultSubject.onNext(CommentListResult.VoteHold)
            } else if (it is Comment) {
                resultSubject.onNext(CommentListResult.VoteDone(it))
            }
        }.subscribe()
        subscribe.add()
    }
}
