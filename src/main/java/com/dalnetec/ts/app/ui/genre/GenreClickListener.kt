/*
 * Handles the retry and back-navigation clicks for the genre fragment, then reports each click to
 * the analytics tracker.
 */
package com.dalnetec.ts.app.ui.genre

import android.view.View
import androidx.core.app.ActivityCompat
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GenreClickListener(val fragment: GenreFragment, val action: Int): View.OnClickListener {
	// Action 0 retries loading the list, any other action navigates back
	override fun onClick(v: View) {
		when (action) {
			0 -> {
				fragment.statusLayoutHelper?.showLoading()
				fragment.viewModel.run {
					clear()
					requestGenreTypeList()
				}
			}
			else -> ActivityCompat.finishAfterTransition(fragment.requireActivity())
		}
		// Tracking runs after either branch, even after the activity has been asked to finish.
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}
}
