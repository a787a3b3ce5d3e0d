/*
 * Handles the fragment's toolbar back clicks (action 0) and error-view retry clicks (action 1),
 * reporting each click to SensorsDataAutoTrackHelper after its work.
 */
package com.dalnetec.ts.app.ui.genre.list.search

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

// Action 0 navigates back; any other action reloads the first page.
class GenreNavClickListener(
  private val fragment: GenreSearchListFragment,
    private val action: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (action) {
      0 -> {
        fragment.requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
      else -> {
        // Shows loading over the error view before the retry request for page 0.
        fragment.mStateHelper.showLoading()
        fragment.mViewModel.requestPage(GenreSearchListFragment.DEFAULT_POSITION)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }
    }
  }
}
