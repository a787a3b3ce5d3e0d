/*
 * Shows the user's reading history as a list. onCreate builds the toolbar and the RecyclerView,
 * subscribes an observer to the view model's BehaviorSubject, and then starts the repository's
 * history query, which pushes its result into that subject. Each emitted list reaches the observer
 * on the main-thread scheduler, and a tap on a row is handled by ReadLogItemClickListener. The
 * observer is held in disposables and the query subscription in the view model, and onDestroy
 * releases both.
 */
package com.dalnetec.ts.app.ui.readlog

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.model.BookAndExtension

import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener
import com.dalnetec.ts.app.ui.reader.dialog.ActionConsumer
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.widget.EmptyView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.BookRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

import app.ui.MainThread
import io.reactivex.schedulers.Schedulers
import systembar.SystemBarUtils

class ReadLogActivity : BaseActivity() {

    /**
     * Holds the list observer until onDestroy clears it.
     */
    val disposables = CompositeDisposable()

    /**
     * Built when the activity object is constructed, before onCreate, and released only by
     * viewModel.clear() in onDestroy.
     */
    val viewModel =
        ReadLogViewModel(AppStores.provideBookRepository())

    lateinit var toolbar:Toolbar
    lateinit var refreshLayout:SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView

    lateinit var adapter: ReadLogAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_log_act)

        toolbar = findViewById(R.id.toolbar)
        refreshLayout = findViewById(R.id.reader_log_refresh)
        recyclerView = findViewById(R.id.reader_log_list)

        toolbar.setTitle(R.string.read_log)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        toolbar.setNavigationOnClickListener(SwitchClickListener(this,20))

        SystemBarUtils.applyTranslucentStatusBar(window)
        adapter = ReadLogAdapter(ArrayList())
        // The pull gesture is turned off, so the list is loaded once, in onCreate.
        refreshLayout.isEnabled = false
        val manager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(adapter)
        val emptyView = EmptyView(this)
        emptyView.setStatus(
            EmptyView.Status.EMPTY, R.drawable.hint_nothing,
            getString(R.string.empty_text_read_log)
        )
        // The adapter shows this view instead of rows while its data list is empty, e.g. when the
        // history query yields no books.
        adapter.setEmptyView(emptyView)
        recyclerView.addOnItemTouchListener(ReadLogItemClickListener(this))

        // LambdaObserver takes the onNext, onError, onComplete and onSubscribe handlers in that
        // order; it is also a Disposable, which is why it can be added to disposables below.
        val observer = LambdaObserver<List<BookAndExtension>>(
            BookshelfManager(adapter,4),
            BookshelfManager(this,5),
            ReadLogCompletionAction(),
            Functions.emptyConsumer()
        )
        // Because subject is a BehaviorSubject, a list pushed before or after this subscription
        // still reaches the observer; the last observeOn decides the thread, so the adapter is
        // updated on the main thread.
        viewModel.subject.hide()
            .observeOn(Schedulers.single())
            .observeOn(MainThread.scheduler())
            .subscribe(observer)
        disposables.add(observer)

        // The query result is forwarded into subject rather than straight to the adapter, and this
        // subscription is kept by the view model, so viewModel.clear() in onDestroy is what ends
        // it; errors are only printed.
        viewModel.repository.getBookHistorys()
            .subscribe(
                ActionConsumer(3) { viewModel.subject.onNext(it as List<BookAndExtension>) },
                ActionConsumer(4) { (it as Throwable).printStackTrace() }
            ).let { (viewModel).addDisposable(it) }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        viewModel.clear()
    }

    /**
     * The up arrow triggers onBackPressed, but the call still falls through to super and to
     * analytics tracking, and super's result is returned even for the home item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()

        val result =super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this,item)
        return result
    }
}
