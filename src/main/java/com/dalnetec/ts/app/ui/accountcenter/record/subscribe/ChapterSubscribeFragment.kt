/*
 * Shows a book's chapter subscription records and pages them through RecordViewModel. Loading
 * starts in onAttach, but only when a "bookId" argument is present. onViewCreated appends every
 * emitted batch of records to the adapter. It also routes page states to
 * ChapterSubscribeFragmentStatusObserver, which chooses between the empty, content, error and
 * end-of-list states. Both the retry button and load-more call mViewModel.retry().
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import com.dalnetec.ts.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.common.config.PageState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecordListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import ui.status.StatusPresenter

class ChapterSubscribeFragment : BaseVbFragment<RecordListBinding>() {
    val adapter = ChapterSubscribeAdapter()
    lateinit var mViewModel: RecordViewModel
    lateinit var statusHelper: StatusPresenter
    var bookId = INVALID_ID

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecordListBinding {
        return RecordListBinding.bind(inflater.inflate(R.layout.record_frag, container, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel = RecordViewModel(AppStores.provideCommonRepository())
        // The argument is a string, and toInt throws if it is not a plain integer. When the
        // argument is absent, bookId stays INVALID_ID and no request is made.
        arguments?.getString("bookId")?.apply {
            bookId = toInt()
            mViewModel.requestChapterSubscribeData(0, bookId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status presenter
        statusHelper = StatusPresenter(binding!!.recordStatus).apply {
            showEmptyWithDesc(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint))
            showErrorWithRetry(getString(R.string.state_error_hint), View.OnClickListener {
                mViewModel.retry()
            })
        }

        // Adapter
        val layoutManager = LinearLayoutManager(context)
        binding!!.recordList.layoutManager = layoutManager
        adapter.run {
            binding!!.recordList.adapter = this
            bindToRecyclerView(binding!!.recordList)
            disableLoadMoreIfNotFullPage()
            setEnableLoadMore(true)
            // Load-more reuses retry(), so choosing the next page is left to the view model.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                mViewModel.retry()
            }, binding!!.recordList)
        }
        binding!!.recordList.addOnItemTouchListener(
            SubscribeItemClickListener(
                this,
                0
            )
        )

        mViewModel.apply {
            records
                .subscribe {
                    // Each emitted list is appended, so records build up across pages. The footer
                    // is then reset for the next load-more.
                    adapter.addData(it)
                    adapter.loadMoreComplete()
                }
                .also { this@ChapterSubscribeFragment.addDisposables(it) }

            // Status
            statusSubject.hide()
                .subscribe {
                    ChapterSubscribeFragmentStatusObserver(this@ChapterSubscribeFragment).invoke(it)
                }
                .also { this@ChapterSubscribeFragment.addDisposables(it) }
        }
    }

    companion object {
        const val INVALID_ID = 0
    }

}

class ChapterSubscribeFragmentStatusObserver(private val fragment: ChapterSubscribeFragment) :
    Function1<PageState?, Unit> {
  /**
   * Null states are ignored, and every other state first resets the load-more footer. EMPTY with
   * no items shows the empty view, while EMPTY after rows exist only marks the list as ended.
   * COMPLETE and ERROR switch the status layout, and any other state changes nothing more.
   */
  override fun invoke(state: PageState?) {
    if (state != null) {
      fragment.adapter.loadMoreComplete()
      when (state) {
        PageState.EMPTY -> {
          if (fragment.adapter.itemCount == 0) {
            fragment.statusHelper.showEmpty()
          } else {
            fragment.adapter.loadMoreEnd()
          }
        }
        PageState.COMPLETE -> fragment.statusHelper.showContent()
        PageState.ERROR -> fragment.statusHelper.showError()
        else -> {
        }
      }
    }
  }
}

/**
 * Appends a list of records to the fragment's adapter, doing the same as the inline records
 * subscriber minus the footer reset.
 */
class ChapterSubscribeFragmentRecordsObserver(private val fragment: ChapterSubscribeFragment) :
    Function1<List<RecordViewModel.Record>, Unit> {
  override fun invoke(list: List<RecordViewModel.Record>) {
    fragment.adapter.addData(list)
  }
}
