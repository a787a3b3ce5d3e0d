/*
 * Handles taps on rows of a DialogType6 book list. The add-to-library button queues a background
 * task, while tapping the row itself logs the action and opens that book's detail page.
 */
package com.evbetor.app.view.manager

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.AddBookTask
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import rg.Schedulers
import analytics.AnalyticsHolder

class BookListItemClickListener(private val dialog: DialogType6)
    : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_add_library -> {
                val viewModel = dialog.mViewModel
                // Item ids are Long and are narrowed to Int here; when the adapter is null, the
                // book id falls back to 0.
                val bookId = dialog.adapter?.getItemId(position)?.toInt() ?: 0
                // The task runs on the IO scheduler, and its Disposable is kept by the view model
                // so that it can be released together with it.
                viewModel.addDisposable(
                    io.reactivex.internal.operators.completable.CompletableFromAction(AddBookTask(viewModel, bookId, 2))
                        .subscribeOn(Schedulers.IO)
                        .subscribe()
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = dialog.adapter?.getItemId(position)
        AnalyticsHolder.trackActionClick(dialog.page, dialog.mActionDetail.id.toString())
        // The item id goes through the same Int narrowing as above, with 0 when the adapter is
        // null.
        BookDetailActivity.start(dialog.requireContext(),(item?.toInt()?:0))
    }
}
