/*
 * Shows a paged list of comments for one book and comment type, both read from the fragment
 * arguments. CommentListViewModel sends three streams that are all handled on the main thread:
 * resultSubject carries pages of comments into setupCommentList, loadSubject carries the result of
 * one like request, and voteClickSubject carries like clicks. A full reload always runs the same
 * steps: clear the adapter, clear the view model, reset the page to 0, then request data. Swipe
 * refresh, request code 100 returning RESULT_OK, and the local page-data-change broadcast each
 * start one.
 */
package com.dalnetec.ts.app.ui.comment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.comment.CommentDataRepository
import domain.ComponentLoading
import domain.ComponentResource
import domain.ErrorState
import domain.SuccessState
import app.ui.binding.CommentListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import errors.ErrorMessages
import model.Comment
import ui.status.StatusPresenter
import app.billing.ToastUtils
import java.util.concurrent.TimeUnit

class CommentListFragment : BaseVbFragment<CommentListBinding>() {
    companion object {
        /**
         * Used when the "type" argument is absent.
         */
        const val DEFAULT_TYPE = 0
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): CommentListBinding {
        val view = inflater.inflate(R.layout.comment_list_frag, viewGroup, false)
        return CommentListBinding.bind(view)
    }

    /**
     * The view model is built on first access, in onViewCreated, so it keeps the commentType and
     * bookId that onAttach set. Later changes to those fields do not reach it.
     */
    val viewModel by lazy {
        CommentListViewModel(
            commentType,
            bookId,
            CommentDataRepository(AppStores.commentStore)
        )
    }

    private var commentType: Int = DEFAULT_TYPE
    /**
     * Stays -1 when there is no "bookId" argument.
     */
    private var bookId: Int = -1

    // 所有数据
    private val commentAdapter = CommentListAdapter()
    private lateinit var mStateHelper: StatusPresenter

    /**
     * This runs before onViewCreated, so the arguments are already in the fields when the lazy
     * view model reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            commentType = it.getInt("type", DEFAULT_TYPE)
            bookId = it.getInt("bookId", -1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
        // Matches the registration at the end of onViewCreated, so a broadcast sent after the view
        // is gone no longer starts a reload.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(dataChangeReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // 刷新整个页面
            commentAdapter.data.clear()
            commentAdapter.notifyDataSetChanged()
            viewModel.clear()
            viewModel.setLoadMorePage(0)
            viewModel.requestData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            setLoadMorePage(0)
            requestData()
        }
        mStateHelper = StatusPresenter(binding!!.commentListStatus)
        commentAdapter.data.clear()
        binding!!.swipeRefresh.setScollUpChild(binding!!.commentListView)
        binding!!.swipeRefresh.setOnRefreshListener {
            commentAdapter.data.clear()
            commentAdapter.notifyDataSetChanged()
            viewModel.clear()
            viewModel.setLoadMorePage(0)
            viewModel.requestData()
        }
        binding!!.commentListView.adapter = commentAdapter
        binding!!.commentListView.layoutManager = LinearLayoutManager(context)
        binding!!.commentListView.addItemDecoration(StoreMoreItemDecoration(4))
        binding!!.commentListView.addOnItemTouchListener(CommentLikeClickListener(this))
        // Asks the view model for the next page. The page comes back through resultSubject and is
        // appended in setupCommentList.
        commentAdapter.setOnLoadMoreListener({
            viewModel.loadMore()
        }, binding!!.commentListView)

        addDisposable(viewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(::setupCommentList))

        // On success the data is a (position, comment) pair, and only that row is redrawn. On
        // error, ErrorMessages turns the description and code into a toast.
        addDisposable(
            viewModel.loadSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    val pair = resource.data as Pair<Int, Comment>?
                    when (val state = resource.state) {
                        is SuccessState -> {
                            if (pair != null) {
                                commentAdapter.notifyItemChanged(pair.first)
                            }
                        }

                        is ErrorState -> {
                            val errorMessage = ErrorMessages.format(requireContext(), state.desc, state.code)
                            ToastUtils.showToast(context, errorMessage)
                        }

                        else -> {}
                    }
                }
                .subscribe()
        )

        // Taps less than one second apart collapse into the last one. For example, taps at 0 ms
        // and 600 ms emit only the second one, at 1600 ms. Only the row at the tapped position is
        // redrawn.
        addDisposable(
            viewModel.voteClickSubject.hide()
                .debounce(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    commentAdapter.notifyItemChanged(it.first)
                }
                .subscribe()
        )

        // Any broadcast with this action triggers the full reload in dataChangeReceiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(dataChangeReceiver, IntentFilter("act.page.ACTION_PAGE_DATA_CHANGE"))
    }

    /**
     * A success page is handled three ways. An empty page with no rows shows the empty view. An
     * empty page after earlier rows, or null data, ends load-more. A non-empty page shows the
     * content. The refresh spinner is stopped on both success and error.
     */
    private fun setupCommentList(resource: ComponentResource<*>) {
        when (val state = resource.state) {
            SuccessState -> {
                (resource.data as List<Comment>?)?.also {
                    commentAdapter.loadMoreComplete()
                    if (it.isEmpty()) {
                        // For example, if the first request returns nothing the empty view shows.
                        // If page 3 returns nothing after 40 rows, only the load-more footer ends.
                        if (commentAdapter.itemCount == 0) {
                            mStateHelper.showEmpty()
                        } else {
                            commentAdapter.loadMoreEnd()
                        }
                    } else {
                        mStateHelper.showContent()
                        // 下拉刷新
                        if (binding!!.swipeRefresh.isRefreshing) {
                            commentAdapter.setNewData(it)
                        } else {
                            // Reloads from the broadcast or from an activity result do not set
                            // isRefreshing. Because the adapter was cleared first, appending still
                            // yields just the new page.
                            commentAdapter.addData(it)
                        }
                    }
                } ?: commentAdapter.loadMoreEnd()
                binding!!.swipeRefresh.setRefreshing(false)
            }
            ComponentLoading -> {
                // Shows the loading state over the list while a request is running.
                mStateHelper.showLoading()
            }
            is ErrorState -> {
                // Uses the raw description, unlike the loadSubject path, which formats it through
                // ErrorMessages.
                val errorMessage = state.desc
                ToastUtils.showToast(context, errorMessage)
                // Marks the load-more footer as failed.
                commentAdapter.loadMoreFail()
                binding!!.swipeRefresh.setRefreshing(false)
            }
            else -> {}
        }
    }

    /** The like button's action on the row at position (CommentLikeClickListener runs it once signed in). */
    fun clickAction(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?, position: Int, fragment: CommentListFragment) =
        CommentListItemClickAction(adapter, position, fragment)

    /**
     * Ignores the intent's contents and reloads the whole list.
     */
    private val dataChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 数据有变化时直接刷新评论列表
            commentAdapter.data.clear()
            commentAdapter.notifyDataSetChanged()
            viewModel.clear()
            viewModel.setLoadMorePage(0)
            viewModel.requestData()
        }
    }
}
