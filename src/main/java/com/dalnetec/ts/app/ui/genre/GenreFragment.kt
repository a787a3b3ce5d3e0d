/*
 * Shows genres in a two-column grid fed by a view model whose behavior subject publishes each load
 * result. The view model is built and its first request started in onAttach, before any view
 * exists, so onCreateView receives the latest result as soon as it subscribes. Each result
 * switches the status layout and stops pull-to-refresh, and the subscription ends with the view.
 */
package com.dalnetec.ts.app.ui.genre

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.ScrollToTopable
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.binding.GenreBinding
import domain.ComponentState
import errors.ErrorMessages
import io.reactivex.disposables.CompositeDisposable
import ui.status.StatusPresenter

class GenreFragment : Fragment(), ScrollToTopable {
	/**
	 * Process-wide flag read by GenreActivity when it builds its page, and shared by every
	 * instance and launch.
	 */
	companion object { var kind = 0 }

	/**
	 * Non-null only between onCreateView and onDestroyView, and the !! uses below depend on that.
	 */
	private var binding: GenreBinding? = null
	lateinit var viewModel: GenreViewModel
	var statusLayoutHelper: StatusPresenter? = null
	private lateinit var adapter: GenreAdapter
	private val disposables = CompositeDisposable()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// A new view model is created on each attach, so re-attaching starts a fresh request.
		viewModel = GenreViewModel(AppStores.provideChapterRepository())
		viewModel.requestGenreTypeList()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = GenreBinding.bind(inflater.inflate(R.layout.ts_genre_frag, container, false)).also { this.binding = it }

		// The error state's retry reuses GenreClickListener with action 0, which clears and
		// reloads.
		statusLayoutHelper = StatusPresenter(binding.statusLayout).apply {
			showEmptyWithDesc(R.drawable.img_page_empty, getString(R.string.state_list_empty))
			showErrorWithRetry(getString(R.string.state_error_hint), GenreClickListener(this@GenreFragment, 0))
		}

		binding.toolbar.run {
			setTitle(getString(R.string.genre_toolbar_title))
			setNavigationIcon(R.drawable.ic_arrow_back_24dp)
			setNavigationOnClickListener(GenreClickListener(this@GenreFragment, 1))
		}

		adapter = GenreAdapter().apply {
			setHasStableIds(true)
			setEnableLoadMore(false)
			// Starting empty keeps adapter.data.size at zero until the first non-empty success,
			// and the error branch checks that size.
			setNewData(mutableListOf())
		}

		binding.genreList.run {
			adapter = this@GenreFragment.adapter
			layoutManager = GridLayoutManager(this@GenreFragment.context, 2)
			addOnItemTouchListener(SubscribeItemClickListener(this@GenreFragment, 10))
		}

		binding.refreshLayout.run {
			// Refresh reuses the same request, and the spinner stops when its result arrives
			// through the subscription below.
			setOnRefreshListener { viewModel.requestGenreTypeList() }
			setScollUpChild(binding.genreList)
		}

		viewModel.subject.hide().subscribe { data ->
			when (data.state) {
				is ComponentState.Success -> {
					// A success with null data changes nothing, not even the refresh spinner.
					data.data?.let {
						// An empty list shows the empty view but leaves the adapter's previous
						// items in place.
						if (it.isEmpty()) {
							statusLayoutHelper?.showEmpty()
						} else {
							adapter.setNewData(it)
							statusLayoutHelper?.showContent()
						}
						this.binding!!.refreshLayout.setRefreshing(false)
					}
				}
				is ComponentState.Error -> {
					ErrorMessages.show(requireContext(), (data.state as ComponentState.Error).errorCode, (data.state as ComponentState.Error).message)
					// If items are already shown, a failed refresh only shows the message and
					// keeps them; with none, the error view and its retry appear.
					if (adapter.data.size == 0) statusLayoutHelper?.showError()
					this.binding!!.refreshLayout.setRefreshing(false)
				}
				ComponentState.Loading -> statusLayoutHelper?.showLoading()
				else -> {}
			}
		}.let(disposables::add)

		return binding.rootView
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
		// Dropping the subscription stops results from reaching the destroyed view.
		disposables.clear()
	}

	override fun onDetach() {
		super.onDetach()
		viewModel.clear()
	}

	override fun scrollToTop() { binding!!.genreList.scrollToPosition(0) }

	/**
	 * These lifecycle overrides only forward each event to the analytics fragment tracker after
	 * calling super.
	 */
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
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
	}

	@SensorsDataInstrumented
	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
	}
}
