/*
 * Acts as an RxJava consumer or Single source, depending on kind and target. As a consumer, kind 0
 * dismisses a LoadingDialog, which is the first doOnEach step in ClearCacheTask. Any other kind
 * takes a list for SubscribeSettingActivity and shows either its content or the empty state. As a
 * Single source, it emits the books of a BookActionViewModel's detail.
 */
package com.dalnetec.ts.app.ui.setting

import app.logging.LogHelper
import app.model.Book
import com.evbetor.app.view.manager.BookActionViewModel
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import v6.LoadingDialog

/**
 * 按 [kind] 分派到不同回调实现的通用回调对象
 */
class CallbackDispatcher(val target: Any, val kind: Int)
    : Consumer<Any?>, SingleOnSubscribe<List<Book>> {
    override fun accept(p0: Any?)
    {
        when(kind)
        {
            0 -> {
                (target as LoadingDialog).dismiss()
            }
            else -> (target as SubscribeSettingActivity).apply {
                val list = p0 as List<*>
                LogHelper.log(list)
                // An empty list shows the empty state and leaves the adapter's old data in place.
                if (list.isNotEmpty()) {
                    statusController.showContent()
                    adapter.setNewData(list as List<Book>)
                } else {
                    statusController.showEmpty()
                }
            }
        }
    }
    override fun subscribe(emitter: SingleEmitter<List<Book>>) {
        (target as BookActionViewModel).apply {
            // Emits the books of the action detail as a single value.
            @Suppress("UNCHECKED_CAST")
            emitter.onSuccess(detail.books as List<Book>)
        }
    }
}
