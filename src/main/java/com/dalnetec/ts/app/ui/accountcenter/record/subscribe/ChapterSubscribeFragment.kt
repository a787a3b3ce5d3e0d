package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import com.dalnetec.ts.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.common.config.PageState

class ChapterSubscribeFragmentStatusObserver(private val fragment: ChapterSubscribeFragment) :
    Function1<PageState?, Unit> {
  override fun invoke(state: PageState?) {
    // Null states are ignored.
    if (state != null) {
      // Resets the load-more footer before every state is handled.
      fragment.adapter.loadMoreComplete()
      when (state) {
        PageState.EMPTY -> {
          // EMPTY with no rows means there are no records, so the empty view is shown. With rows,
          // it only ends paging.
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

class ChapterSubscribeFragmentRecordsObserver(private val fragment: ChapterSubscribeFragment) :
    Function1<List<RecordViewModel.Record>, Unit> {
  override fun invoke(list: List<RecordViewModel.Record>) {
    fragment.adapter.addData(list)
  }
}
