package com.dalnetec.ts.app.ui.bookshelf.manager

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import app.billing.ToastUtils
import app.model.BookAndExtension
import app.model.RecommendBook
import app.ui.layout.FlowItemClickListener
import banner.ShelfRecommendItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.dalnetec.ts.app.ui.bookdetail.BookDetailAdapter
import com.dalnetec.ts.app.ui.bookdetail.index.BookIndexActivity
import com.dalnetec.ts.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.ts.app.ui.genre.list.search.GenreSearchListFragment
import com.dalnetec.ts.app.ui.message.MessageFragment
import com.dalnetec.ts.app.ui.payment.log.PaymentFragment
import com.dalnetec.ts.app.ui.reader.dialog.RewardDialog
import com.dalnetec.ts.app.ui.readlog.ReadLogActivity
import com.dalnetec.ts.app.ui.readlog.ReadLogAdapter
import com.dalnetec.ts.app.ui.recommend.RecommendFragment
import com.dalnetec.ts.app.ui.search.SearchActivity
import com.dalnetec.ts.app.ui.search.SearchHintFragment
import com.evbetor.app.view.LoginDialogFragment
import elritix.io.component.widget.FlowLayout
import errors.ErrorMessages
import errors.toErrorInfo
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.io.PrintStream
import resource.ComponentResource
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import ui.bookshelf.BookshelfFragment

/**
 * One listener class for many screens: kind picks the role, and fragment (the object the role
 * works on: a screen, an adapter or a stream) must have the type that role casts it to, or the
 * call throws ClassCastException.
 *
 * As a Consumer: 2 prints each value to a PrintStream, 3 shows a RewardDialog's reward result, 4
 * puts the read history into a ReadLogAdapter, 5 shows a ReadLogActivity's load failure, 7 shows
 * a LoginDialogFragment's sign-in result. As a Predicate: 8 lets a BookIndexActivity's download
 * click through once its catalog holds chapters. As a SpanSizeLookup: 7 gives a BookDetailAdapter's
 * grid books one cell and every other row the full width. As a menu listener: 9 opens the
 * shelf manager from the shelf tab, 21 the search from the store page (18, the payment menu, holds no items). As a
 * load-more listener: 16, 17 and 19 ask the genre list, the messages and the orders for the page
 * after the rows shown. As a banner listener: 11 opens the recommended book of the shelf.
 * As a flow layout listener: 20 sends the tapped reward, 22 searches the tapped hot keyword.
 */
class BookshelfManager(val fragment: Any, val kind: Int) : Consumer<Any?>, Predicate<Any?>,
    Toolbar.OnMenuItemClickListener, BaseQuickAdapter.SpanSizeLookup,
    BaseQuickAdapter.RequestLoadMoreListener, ShelfRecommendItemClickListener, FlowItemClickListener {

    override fun accept(value: Any?) {
        when (kind) {
            2 -> (fragment as PrintStream).println(value)
            3 -> {
                val dialog = fragment as RewardDialog
                val resource = value as ComponentResource<*>
                // Every result brings the amounts back and hides the progress.
                dialog.valueLayout.visibility = View.VISIBLE
                dialog.progressBar.visibility = View.INVISIBLE
                dialog.valueLayout.isEnabled = true
                val state = resource.state
                if (state is ErrorState) {
                    // A failed reward leaves the sheet open, so another amount can be picked.
                    ToastUtils.show(
                        dialog.requireContext(),
                        ErrorMessages.getMessage(dialog.requireContext(), state.code, state.message)
                    )
                } else if (state == SuccessState) {
                    ToastUtils.show(dialog.requireContext(), dialog.getString(R.string.reward_success))
                    dialog.dismiss()
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (fragment as ReadLogAdapter).setNewData(value as List<BookAndExtension>)
            }
            5 -> {
                val activity = fragment as ReadLogActivity
                val info = (value as Throwable).toErrorInfo()
                ToastUtils.show(activity, ErrorMessages.getMessage(activity, info.code, info.desc))
            }
            7 -> {
                val dialog = fragment as LoginDialogFragment
                val resource = value as ComponentResource<*>
                val state = resource.state
                when {
                    state == LoadingState -> dialog.showLoading()
                    state == SuccessState -> dialog.dismiss()
                    state is ErrorState -> dialog.showMessage(
                        ErrorMessages.getMessage(dialog.requireContext(), state.code, state.message)
                    )
                }
            }
            else -> throw IllegalArgumentException("no consumer of kind $kind")
        }
    }

    override fun test(value: Any): Boolean = when (kind) {
        8 -> (fragment as BookIndexActivity).adapter.count > 0
        else -> throw IllegalArgumentException("no predicate of kind $kind")
    }

    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        9 -> {
            val page = fragment as BookshelfFragment
            if (item.itemId == R.id.book_shelf_manage) {
                page.startActivity(Intent(page.requireContext(), BookshelfManagerActivity::class.java)
                    .putExtra("type", BookshelfManagerActivity.DEFAULT_TYPE))
            }
            true
        }
        21 -> {
            val page = fragment as RecommendFragment
            if (item.itemId == R.id.book_store_search) {
                page.startActivity(Intent(page.requireContext(), SearchActivity::class.java))
            }
            true
        }
        else -> false
    }

    override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int = when (kind) {
        7 -> {
            // Books of the "other books" grid (type 5) take one cell, every other row a full line.
            val adapter = fragment as BookDetailAdapter
            if (adapter.data[position].itemType == 5) 1 else gridLayoutManager.spanCount
        }
        else -> throw IllegalArgumentException("no span lookup of kind $kind")
    }

    override fun onLoadMoreRequested() {
        when (kind) {
            16 -> {
                val list = fragment as GenreSearchListFragment
                list.mViewModel.requestPage(list.mViewModel.page)
            }
            17 -> {
                val messages = fragment as MessageFragment
                messages.viewModel.requestMessageList(messages.listAdapter.data.size)
            }
            19 -> {
                val orders = fragment as PaymentFragment
                orders.presenter.requestPaymentList(orders.orderAdapter.data.size)
            }
            else -> throw IllegalArgumentException("no load-more listener of kind $kind")
        }
    }

    override fun onItemClick(book: RecommendBook, position: Int) {
        when (kind) {
            11 -> BookDetailActivity.start((fragment as ShelfFragment).requireContext(), book.id)
            else -> throw IllegalArgumentException("no banner listener of kind $kind")
        }
    }

    /** A tap on a child of a flow layout: the reward amount (20) or the hot keyword (22). */
    override fun onItemClick(flowLayout: FlowLayout, child: View, index: Int) {
        when (kind) {
            20 -> RewardDialog.reward(fragment as RewardDialog, index)
            22 -> {
                val hint = fragment as SearchHintFragment
                val activity = hint.activity
                if (activity is SearchActivity) {
                    val keyword = (child as TextView).text.toString()
                    activity.searchView.requestFocus()
                    activity.searchView.setText(keyword)
                    activity.searchView.setSelection(keyword.length)
                }
            }
            else -> throw IllegalArgumentException("no flow listener of kind $kind")
        }
    }
}
