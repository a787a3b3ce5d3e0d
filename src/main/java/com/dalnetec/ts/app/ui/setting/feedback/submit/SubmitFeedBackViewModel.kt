package com.dalnetec.ts.app.ui.setting.feedback.submit

import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.UserDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import app.model.Message2
import rb.MessageMappers

class SubmitFeedBackViewModel(
    repository: UserDataRepository
) : DisposableContainer(1) {
    val repository: UserDataRepository = repository
    /**
     * A PublishSubject only delivers messages emitted after subscribing, so observers must
     * subscribe before a submit finishes.
     */
    val feedSubject: PublishSubject<Message2> = PublishSubject.create()

    /** A filled-in form waiting to be sent: the text, the feed it answers (0 for none), its type, the system version and the images. */
    private class FeedPost(val content: String, val parentId: Int, val type: Int, val system: String, val images: List<ByteArray>)

    private val postSubject: PublishSubject<FeedPost> = PublishSubject.create()

    /**
     * Sends the forms given to postFeed one after another. Each result reaches feedSubject, on the
     * main thread, as a message: code 200 when the server took it, else the server's refusal or
     * the request's error.
     */
    fun attach() {
        addDisposable(postSubject.concatMapSingle { post ->
            repository.postFeed(post.content, post.parentId, post.type, post.system, ArrayList(post.images))
                .map { accepted -> if (accepted) Message2(200, "") else Message2(-1, "") }
                .onErrorReturn { e -> MessageMappers.fromThrowable(e).let { Message2(it.code, it.desc) } }
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(PostFeedSubscriber(this)))
    }

    fun postFeed(content: String, parentId: Int, type: Int, system: String, images: List<ByteArray>) {
        postSubject.onNext(FeedPost(content, parentId, type, system, images))
    }
}
