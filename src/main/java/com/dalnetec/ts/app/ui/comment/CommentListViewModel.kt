/*
 * Loads pages of comments for one book and publishes each outcome, data or error, on
 * resultSubject. The type picks book, chapter or all comments. requestData asks for the current
 * page, loadMore advances the page first, and setLoadMorePage sets it directly. Vote taps pushed
 * into voteClickSubject are throttled and handed to ObserveClickVoteCommentSubscriber from
 * construction on.
 */
package com.dalnetec.ts.app.ui.comment

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.comment.CommentDataRepository
import domain.ComponentResource
import errors.toErrorInfo
import group.deny.app.reader.toErrorResource
import model.Comment
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CommentListViewModel(
    private val type: Int,
    private val bookId: Int,
    internal val repository: CommentDataRepository
) : DisposableContainer() {
    val voteClickSubject: PublishSubject<Pair<Int, Comment>> = PublishSubject.create<Pair<Int, Comment>>()
    val loadSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create<ComponentResource<*>>()
    val resultSubject: BehaviorSubject<ComponentResource<*>> = BehaviorSubject.create<ComponentResource<*>>()

    /** The page the next requestData asks for; loadMore moves on by one unless the last load failed. */
    private var page = 0
    /**
     * Set by each load's map or onErrorReturn step, and read by loadMore so that a failed page is
     * asked for again rather than skipped.
     */
    private var lastLoadFailed = false
    private var voteSubscription: io.reactivex.disposables.Disposable? = null

    init {
        observeClickVoteComment()
    }

    fun setLoadMorePage(page: Int) {
        this.page = page
    }

    fun requestData() = requestCommentList(page)

    fun loadMore() {
        // Example: page 2 loads, then loadMore asks for page 3 and it fails; the next loadMore
        // keeps page at 3 and retries it.
        if (!lastLoadFailed) page++
        requestData()
    }

    fun requestCommentList(page: Int) {
        // Type 1 gives book comments, type 2 gives chapter comments, and any other value gives all
        // comments.
        val disposable = (when (type) {
            1 -> repository.getBookComments(bookId, page)
            2 -> repository.getChapterComments(bookId, page)
            else -> repository.getAllComments(bookId, page)
        }).map<ComponentResource<*>> {
            lastLoadFailed = false
            RequestCommentListMapper().invoke(it)
        }.onErrorReturn {
            // Failures become an error resource on resultSubject instead of ending the stream, so
            // subscribers see errors as ordinary items.
            lastLoadFailed = true
            it.toErrorInfo().code.toErrorResource(it.toErrorInfo().desc)
        }.subscribe({
            resultSubject.onNext(it)
        }, {
        })
        add(disposable)
    }

    fun observeClickVoteComment() {
        // throttleFirst passes the first tap and drops the others within the next 400 ms, so a
        // fast double tap is handled once.
        val subscribe = voteClickSubject.hide().throttleFirst(400, TimeUnit.MILLISECONDS).doOnNext {
            ObserveClickVoteCommentSubscriber(this).invoke(it)
        }.subscribe()
        // Held apart from the container: the list's refresh clears that, and taps must still count.
        voteSubscription = subscribe
    }
}
