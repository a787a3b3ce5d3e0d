/*
 * Shows a paged list of book topics with pull-to-refresh and load-more. User actions push an
 * offset into the view model's offsetSubject: 0 for the first load and for refresh, and the
 * current item count for the next page. The view model answers on stateSubject, which onCreateView
 * subscribes to and turns into adapter updates, spinner changes, and empty or error views. That
 * subscription is held in disposables and cleared, along with the view model, in onDestroyView.
 */
package com.dalnetec.ts.app.ui.booktopic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.ui.binding.BookTopicBinding
import io.reactivex.disposables.CompositeDisposable
import systembar.SystemBarUtils

class BookTopicFragment : Fragment() {
    private var binding: BookTopicBinding? = null
    val adapter by lazy { BookTopicAdapter() }
    private val viewModel by lazy {
        BookTopicViewModel(AppStores.provideChapterRepository())
    }
    private val disposables by lazy { CompositeDisposable() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requests the first page before any view exists; stateSubject keeps its latest state, so
        // the later subscription still receives it.
        viewModel.offsetSubject.onNext(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val disposable = viewModel.stateSubject.hide()
            .doOnNext { state ->
                when (state) {
                    is Success -> {
                        val books = state.item
                        // While the adapter is loading, a load-more request is in flight, so the
                        // page is appended; otherwise the result is a first load or refresh and
                        // replaces the list.
                        if (adapter.isLoading()) {
                            adapter.addData(books)
                        } else {
                            adapter.setNewData(books)
                            binding!!.bookTopicRefresh.isRefreshing = false
                        }

                        // An empty page ends paging, so the adapter stops asking for more.
                        if (books.isEmpty()) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }
                    // The view model emits this state first, so the spinner shows during the first
                    // load.
                    BookSelectionEvent.DESELECTED -> binding!!.bookTopicRefresh.isRefreshing = true
                    // The first page came back empty: stop the spinner and show the empty layout.
                    BookSelectionEvent.SELECTED -> {
                        binding!!.bookTopicRefresh.isRefreshing = false
                        adapter.isUseEmpty(true)
                        adapter.setEmptyView(R.layout.layout_empty_common, binding!!.bookTopicList)
                    }
                    is ErrorState -> {
                        // A failed page keeps the items already loaded and marks load-more as
                        // failed; a failed first load or refresh shows the error layout instead.
                        if (adapter.isLoading()) {
                            adapter.loadMoreFail()
                        } else {
                            binding!!.bookTopicRefresh.isRefreshing = false
                            adapter.isUseEmpty(true)
                            adapter.setEmptyView(R.layout.layout_error_common, binding!!.bookTopicList)
                        }
                    }
                }
            }
            .subscribe()
        disposables.add(disposable)

        binding = BookTopicBinding.bind(inflater.inflate(R.layout.book_topic_frag, container, false))
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SystemBarUtils.setStatusBarLightMode(requireActivity().window, true)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding!!.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding!!.bookTopicList.layoutManager = LinearLayoutManager(requireContext())
        // The empty view stays off until a SELECTED or error state turns it on, so no empty layout
        // appears during the first load.
        adapter.isUseEmpty(false)
        binding!!.bookTopicList.adapter = adapter
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            // The next page starts at the loaded count: with 20 items shown, offset 20 is
            // requested.
            viewModel.offsetSubject.onNext(adapter.getData().size)
        }, binding!!.bookTopicList)
        binding!!.bookTopicRefresh.setOnRefreshListener {
            // Refresh restarts from offset 0; a non-empty result replaces the list and stops the
            // spinner.
            viewModel.offsetSubject.onNext(0)
        }

        binding!!.bookTopicList.addOnItemTouchListener(SubscribeItemClickListener(this, 6))
        binding!!.bookTopicList.addItemDecoration(StoreMoreItemDecoration(1))
    }

    companion object {
        fun newInstance() = BookTopicFragment()
    }
}
