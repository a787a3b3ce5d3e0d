/*
 * Shows a book's chapter catalog and lets the user reverse its order, pull to reload it, open a
 * chapter and start a background download. onCreate wires everything: view clicks and the swipe
 * refresh go to BookIndexConsumer instances keyed by a number, and the view model's streams push
 * data into subjects that other BookIndexConsumer instances turn into adapter updates. The
 * consumers, the click listener and the dialog listeners all read and write this activity's public
 * fields, such as reversed, adapter, selectedChapter and downloadBinder. Subscriptions live either
 * in disposables or in the view model, and onDestroy releases both and unbinds the download
 * service.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.room.t_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookdetail.FunctionConsumer
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.service.BookDownloadService
import com.evbetor.app.service.DownloadBinder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import mapping.MessageMappers
import app.ui.MainThread
import app.model.Book
import elritix.io.component.widget.IconTextView

/**
 * 正文目录
 */
class BookIndexActivity : BaseActivity() {

    lateinit var toolbar: Toolbar

    lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var listView: ListView

    lateinit var sortView: IconTextView

    lateinit var downloadView: IconTextView

    lateinit var viewModel: CatalogViewModel

    lateinit var adapter: CatalogAdapter

    /**
     * Holds -1 when the launching intent has no book_id extra, and onResume skips the subscription
     * query in that case.
     */
    var bookId: Int = 0

    /**
     * Set by consumer 7 from each book on catalogSubject; the download dialog reads its name, and
     * as a lateinit it throws if read before any book has arrived.
     */
    lateinit var selectedChapter: Book

    /**
     * True while the adapter holds the catalog in the reverse of the received order; consumer 0
     * flips it, and consumer 4 reads it so that reloaded lists come in the same order.
     */
    var reversed: Boolean = false

    /**
     * Cleared in onDestroy, which ends the swipe-refresh subscription and the four subject
     * subscriptions held here.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Read by updateDownloadButton and the download dialog, and by onDestroy once it is assigned;
     * as a lateinit it throws if read before it is assigned.
     */
    lateinit var downloadBinder: DownloadBinder

    /**
     * The same instance goes to bindService in onCreate and to unbindService in onDestroy, so it
     * must not be replaced.
     */
    val serviceConnection: ServiceConnection =
        t_2(this, 1)

    /**
     * Removed in onDestroy from the listener list the service keeps for this bookId.
     */
    val downloadListener: BookDownloadListener = BookDownloadListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_index)
        toolbar = findViewById(R.id.toolbar)
        refreshLayout = findViewById(R.id.book_detail_refresh)
        listView = findViewById(R.id.book_index_list)
        sortView = findViewById(R.id.book_index_sort)
        downloadView = findViewById(R.id.book_index_download)
        // BIND_AUTO_CREATE creates the service if it is not running; the connection callback comes
        // after onCreate returns, so nothing in onCreate can use downloadBinder.
        bindService(Intent(this, BookDownloadService::class.java), serviceConnection, BIND_AUTO_CREATE)
        bookId = intent.getIntExtra("book_id", -1)

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.title = getString(R.string.title_directory)

        // The screen starts in the loading state: consumer 1 refuses to open the download dialog
        // while refreshing, and consumer 3 clears the state when a chapter list arrives.
        refreshLayout.isRefreshing = true
        downloadView.isEnabled = false

        // The click subscriptions are not added to the composite; only the refresh one is
        ObservableDoOnEach(com.google.android.play.core.appupdate.c_2.a(sortView).e(MainThread.scheduler()), BookIndexConsumer(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .subscribe()

        // Download clicks reach consumer 1 only if the BookshelfManager predicate lets them
        // through.
        ObservableDoOnEach(ObservableFilter(com.google.android.play.core.appupdate.c_2.a(downloadView)
            .e(MainThread.scheduler()), BookshelfManager(this, 8)), BookIndexConsumer(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .subscribe()

        // A swipe calls observeCatalog(true) through consumer 2.
        val disposable3 = ObservableDoOnEach(com.facebook.appevents.cloudbridge.d_2.q(refreshLayout), BookIndexConsumer(this, 2), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe()

        disposables.addAll(disposable3)

        // Consumers 0 and 5 change this list in place and then notify the adapter.
        adapter = CatalogAdapter(this, arrayListOf())
        listView.adapter = adapter

        viewModel = CatalogViewModel(bookId, AppStores.provideSyncRepository(), AppStores.provideBookRepository())

        // For each user, UserObserver first forwards it to emptySubject, then UserLoadedObserver
        // sets isLoading.
        viewModel.addDisposable(FlowableDoOnEach(FlowableDoOnEach(viewModel.userRepo.rxUser(), FunctionConsumer(5, UserObserver(viewModel)), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION), FunctionConsumer(6, UserLoadedObserver(viewModel)), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe())

        // BookObserver publishes the book on catalogSubject, where consumer 7 stores it as
        // selectedChapter, before it starts loading the catalog.
        viewModel.addDisposable(SingleDoOnSuccess(MessageMappers.getBookWithChapter(viewModel.bookRepo, viewModel.bookId), FunctionConsumer(7, BookObserver(viewModel))).subscribe())

        // Falls back to an empty set when the cached chapter ids fail to load
        viewModel.addDisposable(FlowableOnErrorReturn(FlowableDoOnEach(viewModel.bookRepo.getCachedChapterIds(viewModel.bookId), FunctionConsumer(1, CachedChapterIdsObserver(viewModel)), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION), { emptySet<String>() }).subscribe())

        // Each catalog emission stops the refresh, applies the current order, then fills the adapter
        val catalogObserver = LambdaObserver<Any>(BookIndexConsumer(this, 5), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        viewModel.errorSubject.hide().subscribe(
            j_2(j_2(catalogObserver, BookIndexConsumer(this, 4), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION), BookIndexConsumer(this, 3), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        )
        // Subscribing with an observer returns nothing, so the LambdaObserver itself is kept as
        // the disposable.
        disposables.add(catalogObserver)

        // Subscription discounts loaded in onResume reach consumer 6, which updates the badges.
        disposables.add(ObservableDoOnEach(viewModel.refreshSubject.hide(), BookIndexConsumer(this, 6), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe())

        disposables.add(ObservableDoOnEach(viewModel.catalogSubject.hide(), BookIndexConsumer(this, 7), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe())

        // Cached chapter id sets reach the last branch of BookIndexConsumer, which replaces
        // highlightedIds.
        disposables.add(ObservableDoOnEach(viewModel.progressSubject.hide(), BookIndexConsumer(this, 8), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe())

        listView.onItemClickListener = BookIndexItemClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // View model streams are disposed first, then the UI subscriptions; after that the
        // listener is removed and the service unbound.
        viewModel.dispose()
        disposables.clear()
        @Suppress("UNCHECKED_CAST")
        val listeners = (if (::downloadBinder.isInitialized) downloadBinder.service.listeners.get(bookId) else null) as MutableList<Any?>?
        listeners?.remove(downloadListener)
        unbindService(serviceConnection)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Home acts as back, but super is still called and the item is tracked; the returned value
        // comes from super.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        val handled = super.onOptionsItemSelected(menuItem)
        SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem)
        return handled
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the subscription state is reloaded each time the screen comes
        // back; each query adds another disposable to the view model until it is disposed.
        if (bookId != -1) {
            viewModel.addDisposable(SingleDoOnSuccess(viewModel.bookRepo.getSubscriptionChapterIds(viewModel.bookId).observeOn(AndroidSchedulers.mainThread()), FunctionConsumer(2, SubscriptionIdsObserver(viewModel))).subscribe())
        }
    }

    companion object {
        /**
         * The button shows downloading and is disabled only when the service's currentBookId
         * equals bookId and its currentStatus is 1; another book, or any other status, enables it
         * again.
         */
        fun updateDownloadButton(activity: BookIndexActivity) {
            with(activity) {
                val service = downloadBinder.service
                if (bookId == service.currentBookId && service.currentStatus == 1) {
                    downloadView.isEnabled = false
                    downloadView.text = getString(R.string.downloading)
                } else {
                    downloadView.isEnabled = true
                    downloadView.text = getString(R.string.download)
                }
            }
        }

        const val DEFAULT_FLAG = 0
        const val DEFAULT_TYPE = DEFAULT_FLAG
    }
}
