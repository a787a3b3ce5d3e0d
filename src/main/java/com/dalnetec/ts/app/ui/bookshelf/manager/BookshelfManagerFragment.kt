/*
 * Runs a three-column grid screen for managing books. onCreateView binds the views, builds a fresh
 * BookshelfManagerViewModel and starts loading either the book library or the reading history into
 * its stateSubject, chosen by the "type" argument. onViewCreated then wires the toolbar, the
 * select button, the adapter and a throttled delete-click chain, and subscribes to the view
 * model's count and state subjects, keeping each subscription in disposables. onCreateView must
 * run first because it sets the lateinit fields that onViewCreated reads. onDestroyView releases
 * the subscriptions and the view model, so a recreated view gets a new view model and a new load.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableFilter
import listener.ViewClickListener
import app.model.BookAndExtension
import collection.SelectedIdSet
import java.util.concurrent.TimeUnit

class BookshelfManagerFragment : Fragment() {

    lateinit var list: RecyclerView
    lateinit var deleteButton: View
    lateinit var toolbar: Toolbar
    lateinit var selectedCountView: TextView
    lateinit var selectButton: TextView

    lateinit var disposables: CompositeDisposable
    lateinit var adapter: BookshelfManagerAdapter
    lateinit var viewModel: BookshelfManagerViewModel

    var selectMode = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only checks the host type: a host that is not an AppCompatActivity fails here with
        // IllegalArgumentException, and the cast result is discarded.
        context as? AppCompatActivity
            ?: throw IllegalArgumentException("the host activity must be AppCompatActivity.")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // Stops the load started in onCreateView; this view model is not used again, since
        // onCreateView builds a new one for each view.
        viewModel.dispose()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener(SwitchClickListener(this, 4))

        selectedCountView.text = buildTitle(0)

        selectButton.setOnClickListener(ViewClickListener(this, 4))

        adapter = BookshelfManagerAdapter(R.layout.ts_item_manager_grid, ArrayList())
        adapter.selectedIds = SelectedIdSet<Int>()

        list.setHasFixedSize(true)
        list.itemAnimator = DefaultItemAnimator()
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
        val decoration = BookshelfItemDecoration()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        list.i(decoration)
        list.j(SubscribeItemClickListener(this, 4))

        // Clicks on the delete button, throttled and handled on the main thread
        val deleteClicks = com.google.android.play.core.appupdate.c_2.a(deleteButton)
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .observeOn(app.ui.MainThread.scheduler())
        // The variable holds a filter, not a mapping: ManagerFunction(this, 10) serves as the
        // predicate, and clicks it rejects go no further. Throttling comes first, so a second tap
        // 100 ms after the first is dropped before the predicate sees it.
        val mapped = ObservableFilter(deleteClicks, ManagerFunction(this, 10))
        // Each accepted click runs BookshelfManagerConsumer(this, 0) first and then
        // BookshelfManagerConsumer(this, 1) from the outer wrapper.
        val afterFirst = ObservableDoOnEach(mapped, BookshelfManagerConsumer(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        disposables.add(ObservableDoOnEach(afterFirst, BookshelfManagerConsumer(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe())

        // ON_ERROR_MISSING sends any error to RxJavaPlugins as OnErrorNotImplementedException
        // rather than handling it here.
        val countObserver = LambdaObserver<Pair<Int, Int>>(
                BookshelfManagerConsumer(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // There is no observeOn here, so count pairs arrive on whichever thread pushes them into
        // countSubject.
        viewModel
                .countSubject.hide()
                .subscribe(countObserver)
        disposables.add(countObserver)

        val stateObserver = LambdaObserver<List<BookAndExtension>>(
                BookshelfManagerConsumer(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        // Because stateSubject is a BehaviorSubject, it replays the list loaded in onCreateView
        // even if that load finished before this subscription; observeOn moves delivery to the
        // main thread.
        viewModel
                .stateSubject.hide()
                .observeOn(app.ui.MainThread.scheduler())
                .subscribe(stateObserver)
        disposables.add(stateObserver)

        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Colors the formatted title with colorAccent, from index 3 up to two characters before its
     * end: in a 12-character title, characters 3 through 9 are colored. The title must be at least
     * 5 characters long, or setSpan throws because the end would come before the start.
     */
    fun buildTitle(count: Int): SpannableString {
        val str = getString(R.string.shelf_manage_title, count)
        return SpannableString(str).apply {
            val startIndex = 3
            setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorAccent)),
                    startIndex,
                    str.length - 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ts_bookshelf_manager_frag, container, false)

        list = view.findViewById(R.id.bookshelf_manager_list)!!
        deleteButton = view.findViewById(R.id.bookshelf_manager_delete)!!
        toolbar = view.findViewById(R.id.toolbar)!!
        selectedCountView = view.findViewById(R.id.bookshelf_manager_selected_count_hint)!!
        selectButton = view.findViewById(R.id.bookshelf_manager_select)!!

        disposables = CompositeDisposable()

        viewModel = BookshelfManagerViewModel(AppStores.provideBookRepository())

        val args = arguments
        if (args != null) {
            // getInt returns 0 for an absent key, so a missing "type" key and missing arguments
            // both leave type at TYPE_DEFAULT.
            viewModel.type = args.getInt("type")
        }

        val vm = viewModel
        val type = vm.type
        val bookRepository = vm.bookRepository
        // Type 0 loads the book library; any other value loads the reading history. Both subscribe
        // on the io scheduler and push into stateSubject, which holds the list until onViewCreated
        // subscribes; errors are only printed.
        if (type == TYPE_DEFAULT) {
            vm.addDisposable(bookRepository.getBookLibrary()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe({ vm.stateSubject.onNext(it) }, { it.printStackTrace() }))
        } else {
            vm.addDisposable(bookRepository.getBookHistorys()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe({ vm.stateSubject.onNext(it) }, { it.printStackTrace() }))
        }

        return view
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
