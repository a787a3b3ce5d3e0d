/*
 * Shows the search hint screen with keyword history, hot keywords and recommended books. onCreate
 * builds a SearchViewModel whose three BehaviorSubjects pass data between loading and display.
 * onResume starts loaders that push repository results into those subjects, then subscribes UI
 * observers that rebuild the views on the main thread. Loader subscriptions go into
 * hintState.disposables and UI subscriptions into the fragment's own disposables, and onPause
 * clears both, so each resume loads and subscribes again. The inflated root view is cached across
 * view recreation and detached from its old parent in onDestroyView.
 */
package com.dalnetec.ts.app.ui.search

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.ui.boutique.ItemActionListener
import com.dalnetec.ts.app.ui.search.widget.SearchHistoryView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.Callable
import app.analytics.exposure.ExposureViewModel
import util.DisplayUtil as ScreenUtils
import elritix.io.component.widget.FlowLayout
import local.searchStore
import local.databaseProvider
import db.database
import app.viewmodel.ViewModelFactory

class SearchHintFragment : Fragment() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider.
     */
    val _saViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(4))
            .get(ExposureViewModel::class.java)
    }

    private var historyContainer: View? = null
    /**
     * Receives one SearchHistoryView per keyword followed by the clear button, and is emptied and
     * refilled on every history emission.
     */
    private var historyLayout: LinearLayoutCompat? = null
    private var clearHistoryButton: View? = null
    private var recommendList: RecyclerView? = null
    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hotContainer: FlowLayout

    /**
     * Once set, onCreateView returns this same view, so the adapter and click listeners are wired
     * only once per fragment instance.
     */
    private var rootView: View? = null

    /**
     * Mirrors the latest hot keyword list and is replaced wholesale on each emission.
     */
    private val hotKeywords = arrayListOf<String>()

    private lateinit var recommendAdapter: SearchRecommendAdapter

    /**
     * Created in onCreate and used with !! in onPause and onResume, which the lifecycle always
     * runs after onCreate.
     */
    private var disposables: CompositeDisposable? = null
    lateinit var hintState: SearchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposables = CompositeDisposable()

        val searchRepo = AppStores.provideSearchRepository()
        val recommendRepo = AppStores.provideChapterRepository()
        // A BehaviorSubject replays its latest value to a new subscriber, so a UI observer
        // attached after a loader has emitted still receives the data.
        hintState = SearchViewModel(0).apply {
            bookListSubject = io.reactivex.subjects.BehaviorSubject.create()
            recentListSubject = io.reactivex.subjects.BehaviorSubject.create()
            actionSubject = io.reactivex.subjects.BehaviorSubject.create()
            repository = searchRepo
            service = recommendRepo
            disposables = io.reactivex.disposables.CompositeDisposable()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning the cached view skips inflation and keeps the existing adapter contents.
        if (rootView != null) return rootView

        rootView = inflater.inflate(
            R.layout.search_hint_frag,
            container,
            false
        ).also { rootView ->
            historyContainer = rootView.findViewById(R.id.search_history_container)
            historyLayout = rootView.findViewById(R.id.search_history_container)
            clearHistoryButton = rootView.findViewById(R.id.search_history_clear)
            recommendList = rootView.findViewById(R.id.search_hint_recommend_list)
            // The !! makes a missing view id fail here, at creation, rather than later inside a
            // subscriber.
            hotContainer = rootView.findViewById(R.id.search_hint_hot_container)!!

            // Lays out recommendations as a vertical staggered grid with two columns.
            recommendList!!.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recommendAdapter = SearchRecommendAdapter().also {
                it.itemListener = ItemActionListener(this, 2)
            }
            recommendList!!.adapter = recommendAdapter
            recommendList!!.addOnItemTouchListener(SubscribeItemClickListener(this, 15))
            hotContainer.setItemClickListener(BookshelfManager(this, 22))
            clearHistoryButton!!.setOnClickListener(SwitchClickListener(this, 23))
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The !! holds because onDestroyView only follows an onCreateView that set rootView.
        val parent = rootView!!.parent
        // The cached view is detached here because adding a view that still has a parent throws
        // IllegalStateException when the fragment's next view is attached.
        if (parent != null) {
            (parent as ViewGroup).removeView(rootView)
        }
    }

    override fun onPause() {
        super.onPause()

        // clear() disposes the current subscriptions but keeps each composite usable, which lets
        // the next onResume add new ones.
        disposables!!.clear()
        hintState.disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Load keyword history, hot keywords and recommended books into the hint state's subjects
        val state = hintState
        // The value is nullable but falls back to 5, so the bound limit is 5 either way.
        val historyLimit: Int? = 5
        val searchRepository = state.repository
        val database = searchRepository.localSource.searchStore.databaseProvider.database
        // The second argument is the number of ? placeholders, which here is the single limit.
        val historyQuery = RoomSQLiteQuery.acquire(
            "select keyword from `search_keyword_history` order by id desc limit ?",
            1
        )
        historyQuery.bindLong(1, (historyLimit ?: 5).toLong())
        // The Flowable reruns the Callable whenever Room invalidates search_keyword_history, so
        // adding or deleting a keyword pushes a fresh list.
        val historyKeywords = RxRoom.createFlowable(
            database,
            arrayOf("search_keyword_history"),
            Callable {
                // The cursor is closed in finally even if reading a row throws.
                val cursor = database.query(historyQuery)
                try {
                    // The list is presized from the cursor's count and keeps the query order,
                    // newest id first.
                    val keywords = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        keywords.add(cursor.getString(0))
                    }
                    keywords
                } finally {
                    cursor.close()
                }
            }
        )
        // The second lambda receives errors and does nothing with them, so after a failed load the
        // subject keeps its last value.
        val historyLoader = historyKeywords.toObservable()
            .subscribe({ state.bookListSubject.onNext(it) }, { })
        val hotLoader = searchRepository.getHotKeywords().toObservable()
            .subscribe({ state.recentListSubject.onNext(it) }, { })
        val recommendLoader = state.service.getRecommendWithCache().toObservable()
            .subscribe({ state.actionSubject.onNext(it) }, { })
        state.disposables.add(historyLoader)
        state.disposables.add(hotLoader)
        state.disposables.add(recommendLoader)

        // hide() exposes the subject only as an Observable, and observeOn moves handling to the
        // main thread because the lambda changes views.
        val historyListObserver =
            hintState.bookListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    val history = historyLayout!!
                    // Every emission rebuilds the rows from scratch, so deleted keywords disappear
                    // without diffing.
                    history.removeAllViews()
                    // An empty history hides the whole section instead of showing only a clear
                    // button.
                    if (result.isEmpty()) {
                        historyContainer!!.visibility = View.GONE
                    } else {
                        historyContainer!!.visibility = View.VISIBLE
                        // Each row is a fixed 36dp tall, converted to pixels once per emission.
                        val historyItemHeight = ScreenUtils.dpToPx(36)
                        result.forEach { keyword ->
                            SearchHistoryView(context, null, 0).also { view ->
                                View.inflate(
                                    context,
                                    R.layout.item_search_history,
                                    view
                                )
                                view.keywordView =
                                    view.findViewById(R.id.search_history_keyword)
                                view.deleteView = view.findViewById(R.id.search_history_delete)
                                view.deleteView.setOnClickListener(
                                    SwitchClickListener(view, 24)
                                )
                                view.setKeyword(keyword)
                                view.layoutParams = LinearLayoutCompat.LayoutParams(
                                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                                    historyItemHeight
                                )
                                // The same listener type handles both the row tap and the delete
                                // tap for this keyword, told apart only by the last argument, 0 or
                                // 1.
                                view.setOnClickListener(HintClickListener(this, keyword, 0))
                                view.setOnDeleteClickListener(
                                    HintClickListener(
                                        this,
                                        keyword,
                                        1
                                    )
                                )
                            }.also { view ->
                                history.addView(view, -1)
                            }
                        }
                        // The clear button is appended after all keyword rows, so it always sits
                        // at the bottom of the list.
                        history.addView(clearHistoryButton)
                    }
                }


        val hotListObserver =
            hintState.recentListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hotKeywords ->
                    this.hotKeywords.clear()
                    this.hotKeywords.addAll(hotKeywords)

                    hotContainer.removeAllViews()
                    // This 12dp value sets both the icon size and, divided by 3, the icon gap; for
                    // example, 36px gives a 36×36 icon with a 12px gap.
                    val padding = ScreenUtils.dpToPx(12)
                    for (i in hotKeywords.indices) {
                        val view = TextView(requireContext())
                        // Only the first two keywords get the hot icon and red text.
                        if (i < 2) {
                            val d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_hot)!!
                            // setCompoundDrawables draws with the bounds already on the drawable,
                            // so they must be set here or the icon has no size.
                            d.setBounds(0, 0, padding, padding)
                            view.setCompoundDrawables(d, null, null, null)
                            view.compoundDrawablePadding = padding / 3
                            view.setTextColor(Color.RED)
                        }
                        view.layoutParams = LinearLayoutCompat.LayoutParams(
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                        )
                        view.text = hotKeywords[i]
                        this.hotContainer.addView(view)
                    }
                }


        val recommendListObserver =
            hintState.actionSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    recommendAdapter.also {
                        // recommend is set before setNewData because binding reads it for the
                        // exposure data of each cell.
                        it.recommend = result
                        it.setNewData(result.data)
                    }
                }
        // The UI subscriptions live here, while the loaders live in hintState.disposables.
        disposables!!.add(historyListObserver)
        // All three UI subscriptions are cleared together in onPause.
        disposables!!.add(hotListObserver)
        disposables!!.add(recommendListObserver)
    }

    companion object {
        /**
         * Holds the fully qualified class name.
         */
        val TAG: String = SearchHintFragment::class.java.name

        /**
         * Takes no arguments; all state is built in onCreate.
         */
        fun newInstance() = SearchHintFragment()
    }
}
