/*
 * Loads one page of messages from the user data repository and publishes the result to a
 * BehaviorSubject, which keeps the latest value for late observers. Results are moved to the main
 * thread, and each list item becomes a Message3 wrapped as a resource. Errors are turned into a
 * value by the error callback, and the final value is pushed to the subject. The subscription is
 * handed to the container so it can be disposed with it.
 */
package com.dalnetec.ts.app.ui.message

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.dalnetec.ts.app.ui.account.email.changeemail.FunctionAdapter
import com.dalnetec.ts.app.ui.exclusive.TaggedConsumer
import com.dalnetec.ts.app.ui.genre.list.search.SwitchCallback
import com.elritix.data.UserDataRepository
import group.deny.app.reader.ReactiveUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.subjects.BehaviorSubject
import app.model.Message3
import model.MessageListItem
import resource.ComponentResource

class MessageViewModel(repository: UserDataRepository) : DisposableContainer(1) {

    val repository: UserDataRepository = repository

    val messageSubject: BehaviorSubject<ComponentResource<List<Message3>>> = f0_2.m("create(...)")


    fun requestMessageList(page: Int) {
        val mapped = SingleMap(
            repository.messageList(page).observeOn(AndroidSchedulers.mainThread()),
            FunctionAdapter(10) { items: List<MessageListItem> -> ReactiveUtils.toResource(items.map { it.toMessage3() }) },
        )
        // SingleOnErrorReturn makes a failed request reach the subject as an ordinary value rather
        // than end the stream with an error.
        val handled = SingleOnErrorReturn(mapped, SwitchCallback(3), null)
        val subscribe = e_2(
            handled,
            TaggedConsumer<ComponentResource<List<Message3>>>(10) { result: ComponentResource<List<Message3>> ->
                messageSubject.onNext(result)
            },
            2
        )
        // The subscription is stored in the container rather than dropped.
        addDisposable(subscribe.i())
    }

}

/** A message of the list as its row shows it: unread (isRead 0) rows carry the "unread" status. */
private fun MessageListItem.toMessage3() =
    Message3(messageId, title, content, dateTime, if (isRead == 0) "unread" else "read")
