/*
 * Shows the user's messages with pull-to-refresh and load-more paging, driven by MessageViewModel.
 * The first page is requested in onAttach, before the view exists. onViewCreated builds the status
 * helper, toolbar, refresh layout and adapter, then subscribes to the view model's messageSubject.
 * setupList turns each resource into an empty, content, error or loading display. The subscription
 * goes through addDisposables, and the view model is cleared in onDestroyView.
 */
package com.dalnetec.ts.app.ui.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.f0_2

import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.FragmentActionListener
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.ui.exclusive.TaggedConsumer
import com.evbetor.app.injection.RepositoryProvider as Injection
import app.ui.binding.MessageListBinding

import domain.ComponentResource
import domain.ErrorState
import domain.LoadingState
import domain.SuccessState

import io.reactivex.internal.observers.LambdaObserver

import errors.ErrorMessages

import status.StatusHelper

import toast.Toasts

class MessageFragment : BaseVbFragment<MessageListBinding>() {
    /**
     * Assigned in onViewCreated before the subscription that calls setupList is made, so setupList
     * can rely on it.
     */
    lateinit var mStateHelper: StatusHelper
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val listAdapter: MessageListAdapter by lazy { MessageListAdapter(requireContext()) }
    val viewModel: MessageViewModel by lazy { MessageViewModel(Injection.provideRepository()) }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): MessageListBinding {
        return MessageListBinding.bind(inflater.inflate(R.layout.message_list_frag, group, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requests page 0 as soon as the fragment is attached, before its view is created.
        viewModel.requestMessageList(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val helper = StatusHelper(binding!!.status)
        helper.setEmptyView(R.drawable.img_page_empty, getString(R.string.state_list_empty))
        helper.setErrorView(getString(R.string.state_error_hint), MessageClickListener(this, 0))
        mStateHelper = helper
        binding!!.toolbar.setTitle(getString(R.string.message_toolbar_title))
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding!!.toolbar.setNavigationOnClickListener(MessageClickListener(this, 1))
        // Starts empty, so in setupList an adapter size of 0 means nothing has been shown yet.
        listAdapter.setNewData(ArrayList())
        binding!!.refresh.setScollUpChild(binding!!.messageList)
        binding!!.refresh.setOnRefreshListener(FragmentActionListener(this, 6))
        listAdapter.setHasStableIds(true)
        binding!!.messageList.setAdapter(listAdapter)
        binding!!.messageList.setLayoutManager(LinearLayoutManager(context))
        listAdapter.setOnLoadMoreListener(BookshelfManager(this, 17), binding!!.messageList)
        // hide exposes the subject only as an Observable, so this fragment can subscribe but
        // cannot push values into it.
        val genreList = f0_2.l(viewModel.messageSubject.hide(), "hide(...)")
        // Only onNext does work here: each resource goes to setupList, and the error, complete and
        // subscribe slots get the library's default handlers.
        val observer = LambdaObserver<ComponentResource<*>>(
            TaggedConsumer<ComponentResource<*>>(9, ::setupList),
            io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        genreList.subscribe(observer)
        addDisposables(observer)
    }

    private fun setupList(resource: ComponentResource<*>) {
        val state = resource.state
        if (state == SuccessState) {
            @Suppress("UNCHECKED_CAST")
            val list = resource.data as List<Nothing>?
            if (list != null) {
                listAdapter.loadMoreComplete()
                // An empty page with no rows on screen means there is nothing at all. If rows are
                // already shown, the list has reached its end, so load-more is closed with
                // loadMoreEnd.
                if (list.isEmpty()) {
                    if (listAdapter.getData().size == 0) {
                        mStateHelper.showEmpty()
                    } else {
                        mStateHelper.showContent()
                        listAdapter.loadMoreEnd()
                    }
                } else {
                    mStateHelper.showContent()
                    // While a pull-to-refresh is running the page replaces all rows; otherwise it
                    // is appended after the rows already loaded.
                    if (binding!!.refresh.isRefreshing) {
                        listAdapter.setNewData(list)
                    } else {
                        listAdapter.addData(list as Collection<Nothing>)
                    }
                }
                binding!!.refresh.setRefreshing(false)
            }
        } else if (state is ErrorState) {
            val errorState = resource.state as ErrorState
            // The full-screen error view is shown only when no rows are loaded; with rows on
            // screen the failure only shows a toast and marks load-more as failed.
            if (listAdapter.getData().size == 0) {
                mStateHelper.showError()
            }
            val message = ErrorMessages.resolveMessage(requireContext(), errorState.desc, errorState.code)
            Toasts.show(context, message)
            listAdapter.loadMoreFail()
            binding!!.refresh.setRefreshing(false)
        } else if (state == LoadingState) {
            // Loading covers the whole list with the status view; the view model publishes it only
            // for the first page.
            mStateHelper.showLoading()
        }
    }

    companion object {
        @JvmField
        val FACTORY = BookTopicTracker(14, 0)
    }
}
