/*
 * Shows a paged book list for one list type taken from the fragment arguments, with
 * pull-to-refresh, load-more and full-screen status views. onAttach stores the type and section,
 * and the lazy mViewModel is built from them on first use. onViewCreated requests page 0,
 * subscribes to resultSubject, and maps each state to adapter and StatusPresenter changes; the
 * view model is disposed with the view.
 */
package com.dalnetec.ts.app.ui.genre.list.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.FragmentActionListener
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.evbetor.app.injection.RepositoryProvider as AppStores
import app.ui.binding.GenreListBinding2 as GenreListBinding
import message.ErrorMessages
import resource.ComponentLoading
import resource.EmptyState
import resource.ErrorState
import resource.FeedListEnd
import resource.SuccessState
import ui.status.StatusPresenter
import app.billing.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class GenreSearchListFragment : BaseVbFragment<GenreListBinding>() {
  val adapter = GenreListAdapter()

  private lateinit var mType: String
  lateinit var mStateHelper: StatusPresenter

  private var section: String? = null
  /**
   * Only "free" and "done" give a page name; "hot" and an empty type give an empty string.
   */
  override fun getPageName(): String =
    when (mType) {
      "free" -> "free"
      "done" -> "done"
      else -> ""
    }

  /**
   * Built on first access from mType and section, so nothing may read it before onAttach has set
   * them.
   */
  val mViewModel by lazy {
    GenreSearchListRequest(
        AppStores.provideSearchRepository(),
        mType,
        section?.toIntOrNull()
    )
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ) = GenreListBinding.bind(inflater.inflate(R.layout.genre_list_frag_comm, container, false))

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      // A missing type becomes the empty string, which later picks the app-name toolbar title.
      mType = it.getString("type", "")
      section = it.getString("section")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    mViewModel.dispose()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    mViewModel.requestPage(DEFAULT_POSITION)

    // Each result is a state paired with its Pagination, handled on the main thread because it
    // updates views.
    addDisposables(mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { (state, data) ->

      if (state !is ComponentLoading) {
        binding!!.genreListRefresh.isRefreshing = false
      }

      if (state is SuccessState) {
        mStateHelper.showContent()

        // While a load-more is running, the page is appended; otherwise it replaces the list, as
        // after a refresh or first load.
        if (adapter.isLoading) {
          data?.data?.let { adapter.addData(it as List<app.model.Book>) }
        } else {
          adapter.setNewData(data?.data as List<app.model.Book>?)
        }

        // A next of -1 marks the last page and turns load-more off.
        if (data?.next == -1) {
          adapter.loadMoreEnd()
        } else {
          adapter.loadMoreComplete()
        }
      } else if (state is ErrorState) {
        // The full-screen error appears only with nothing listed; otherwise the loaded items stay
        // and the toast explains the failure.
        if (adapter.data.isEmpty()) {
          mStateHelper.showError()
        }
        adapter.loadMoreFail()

        ToastUtils.showToast(context, ErrorMessages.errorMessage(requireContext(), state.message, state.code))
      } else if (state is ComponentLoading) {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        mStateHelper.showLoading()
      } else if (state is EmptyState) {
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        mStateHelper.showEmpty()
      } else if (state is FeedListEnd) {
        if (adapter.data.isEmpty()) {
          mStateHelper.showEmpty()
        } else {
          mStateHelper.showContent()
        }
        adapter.loadMoreEnd()
      }
    }.subscribe())

    // A type other than hot, done or free leaves the toolbar title as it is.
    if (mType.isEmpty()) {
      binding!!.toolbar.title = getString(R.string.app_name)
    } else {
      when (mType) {
        "hot" -> binding!!.toolbar.title = getString(R.string.genre_hot_toolbar_title)
        "done" -> binding!!.toolbar.title = getString(R.string.genre_complete_toolbar_title)
        "free" -> binding!!.toolbar.title = getString(R.string.genre_free_toolbar_title)
      }
    }
    binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
    binding!!.toolbar.setNavigationOnClickListener(GenreNavClickListener(this, 0))

    adapter.setNewData(mutableListOf())
    binding!!.genreListRefresh.setScollUpChild(binding!!.genreListView)
    binding!!.genreListRefresh.setOnRefreshListener(FragmentActionListener(this, 5))
    binding!!.genreListView.adapter = adapter
    binding!!.genreListView.layoutManager = LinearLayoutManager(context)
    binding!!.genreListView.i(StoreMoreItemDecoration(6))
    binding!!.genreListView.j(SubscribeItemClickListener(this, 12))
    adapter.setOnLoadMoreListener(BookshelfManager(this, 16), binding!!.genreListView)

    // Results are posted to the main thread, so they are handled only after this assignment
    // finishes onViewCreated.
    mStateHelper = StatusPresenter(binding!!.genreListStatus).apply {
      showEmptyWithDesc(R.drawable.img_page_empty, getString(R.string.state_list_empty))
      showErrorWithRetry(getString(R.string.state_error_hint), GenreNavClickListener(this@GenreSearchListFragment, 1))
    }
  }

  companion object {

    /**
     * Index of the first page, also checked by the Request*Disposable1 mappers to detect an empty
     * first result.
     */
    const val DEFAULT_POSITION = 0
  }
}
