/*
 * Shows a dialog with a title and a list of recommended books taken from an ActionDetail, plus
 * primary and secondary buttons wired through the base class. initViews must run before
 * initListeners or bindDetail, since both read the lateinit binding and would throw otherwise. The
 * book adapter is built on the first bind and reused afterwards. Tapping a book logs a tracking
 * event and opens that book's detail screen.
 */
package com.evbetor.app.view.manager

import action.ActionDetail
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.BookDetailActivity
import com.elritix.xm.analysis.EventTracker
import com.evbetor.app.injection.RepositoryProvider as AppConfigHolder
import databinding.DialogType4Binding
import image.ImageLoader
import java.util.HashMap
import model.BookItem
import transition.ImageTransitions

class DialogType4(context: Context) : BaseDialogType(context) {
    private lateinit var mBinding: DialogType4Binding
    /**
     * Stays null until the first bindDetail, so the item click listener is attached to the list
     * only once.
     */
    private var mBookAdapter: ExitDialogUserActionPopActionDetailAdapter? = null

    override fun initViews() {
        mBinding =
            DialogType4Binding.inflate(LayoutInflater.from(mContext), null, false)
        setContentView(mBinding.root)
    }

    override fun initListeners() {
        // The clicked view is passed on to the base class's handler.
        mBinding.actionButton.setOnClickListener {
            handleButtonClick(it)
        }
    }

    override fun setSecondaryClickListener(listener: View.OnClickListener?) {
        bindSecondaryClick(listener)
    }

    override fun bindDetail(detail: ActionDetail) {
        super.bindDetail(detail)
        mBinding.title.text = detail.title
        // A fresh layout manager on each bind; the adapter is created once and its data replaced.
        mBinding.bookList.layoutManager = LinearLayoutManager(mContext)
        val bookAdapter = mBookAdapter ?: ExitDialogUserActionPopActionDetailAdapter().also {
            mBookAdapter = it
            // Opens the book detail page when a recommended book is tapped
            mBinding.bookList.j(RecommendBookClickListener(it, this))
        }
        // Replaces the adapter's previous books with this detail's list.
        bookAdapter.setNewData(detail.books)
        mBinding.bookList.adapter = bookAdapter
    }

    override fun setPrimaryClickListener(listener: View.OnClickListener?) {
        bindPrimaryClick(listener)
    }

    class RecommendBookClickListener(
        private val bookAdapter: ExitDialogUserActionPopActionDetailAdapter,
        private val dialogType: DialogType4
    ) : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
            // The id is read from the adapter's item id at the tapped position and narrowed to
            // Int.
            val bookId = bookAdapter.getItemId(i).toInt()
            val data = HashMap<String, String>()
            // The event payload carries the id as text under the book_id key.
            data["book_id"] = "$bookId"
            EventTracker.track(
                "dialog_recommend_book",
                AppConfigHolder.userId(),
                data
            )
            // The detail screen is started with the dialog's own context.
            BookDetailActivity.start(dialogType.mContext, bookId)
        }
    }
}
