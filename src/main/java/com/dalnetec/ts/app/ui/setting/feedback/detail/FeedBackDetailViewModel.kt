package com.dalnetec.ts.app.ui.setting.feedback.detail

import androidx.work.impl.f0_2

import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.genre.list.search.SwitchCallback
import com.dalnetec.ts.app.ui.reader.dialog.ActionConsumer
import com.elritix.data.UserDataRepository
import app.model.FeedDetail
import domain.ComponentResource
import group.deny.app.reader.toSuccessResource

import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleMap


class FeedBackDetailViewModel(
        repository: UserDataRepository, private val feedId: Int
) : DisposableContainer(1) {
    private val repository: UserDataRepository = repository
    internal val subject = f0_2.m<ComponentResource<List<FeedDetail>>>("create(...)")

    // Requests the details of this feedback and keeps the subscription.
    fun requestFeedListList() {
        // The thread arrives as a success resource (a failure as an error resource, SwitchCallback 11),
        // and every value that reaches the consumer is pushed into subject.
        val list = SingleDoOnSuccess(
                SingleOnErrorReturn(
                        SingleMap(
                                repository.getFeedDetailList(feedId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),
                                FunctionAdapter(16, { detail: Any? -> detail.toSuccessResource() }),
                        ),
                        SwitchCallback(11), null
                ),
                ActionConsumer(15, { detail: Any? -> @Suppress("UNCHECKED_CAST") subject.onNext(detail as ComponentResource<List<FeedDetail>>) }),
        )
        // The subscription handle goes to the container instead of being dropped.
        addDisposable(list.subscribe())
    }
}
