/*
 * Shows the user's reading history in a list whose views are set up by BaseShelfFragment. onAttach
 * creates a ReadLogViewModel and starts the load before any view exists. Later, initData
 * subscribes the adapter to readLogSubject, which replays the latest list, so no result is lost to
 * that ordering. The login receiver is registered per view in onCreateView and removed in
 * onDestroyView, while the view model lives from attach to detach and is disposed in onDetach.
 */
package com.dalnetec.ts.app.ui.bookshelf.readlog

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.h0_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import ui.bookshelf.BaseShelfFragment
import base.ListItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import app.model.BookAndExtension

class ReadLogFragment : BaseShelfFragment() {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    lateinit var mViewModel: ReadLogViewModel

    override fun initData() {
        // setNewData replaces the whole adapter list. The view model already delivers lists on the
        // main thread, so no observeOn is needed here.
        val bookshelf = LambdaObserver<List<BookAndExtension>>(
                { (adapter as ReadLogAdapter).setNewData(it) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
        )
        mViewModel.readLogSubject.hide()
                .subscribe(bookshelf)
        subscription.add(bookshelf)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = ReadLogViewModel(AppStores.provideBookRepository(), AppStores.provideSyncRepository())
        mViewModel.requestUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        androidx.work.impl.model.f_2.p()
    }

    override fun createAdapter() = ReadLogAdapter()

    override fun initListeners() {
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        adapter.openLoadAnimation()
        adapter.setHeaderAndEmpty(true)
        recyclerView.addItemDecoration(ListItemDecoration())
        recyclerView.addOnItemTouchListener(ReadLogItemClickListener(this))
        // TYPE_DEFAULT selects the read-log dialog branch of ReadLogItemLongClickListener rather
        // than the shelf branch, which would need a ShelfFragment host.
        recyclerView.addOnItemTouchListener(ReadLogItemLongClickListener(this, TYPE_DEFAULT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        localBroadcastManager.registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
    }

    override fun onDetach() {
        super.onDetach()
        mViewModel.dispose()
    }

    /**
     * This val is built once with the fragment, so the instance registered in onCreateView is the
     * same one unregistered in onDestroyView.
     */
    val loginReceiver = h0_2(this, 5)

}
