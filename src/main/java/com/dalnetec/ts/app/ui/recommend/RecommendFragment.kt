/*
 * Shows the store page as channel tabs over a pager. The view model is created on attach, and
 * onViewCreated subscribes to its channel stream before asking it to fetch. Each emitted channel
 * list rebuilds the pager items, the tab indicator and the pager wiring, then jumps to the first
 * page. A status presenter switches between loading, content and an error view whose retry repeats
 * the fetch. binding exists only between onCreateView and onDestroyView, while the view model
 * lasts until onDetach.
 */
package com.dalnetec.ts.app.ui.recommend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.model.ChannelItem
import app.ui.binding.HomeBinding

import com.dalnetec.ts.app.BasePageFragment
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.ScrollToTopable
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager
import com.dalnetec.ts.app.ui.reader.dialog.ActionConsumer
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach

import app.ui.MainThread

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.json.JSONObject

import pager.TabPageCallback

import ui.status.StatusPresenter

import java.util.concurrent.TimeUnit

class RecommendFragment : BasePageFragment(), ScrollToTopable,ScreenAutoTracker {

    /**
     * Null outside the view's lifetime, so every binding!! use, refreshCurrentPage included,
     * throws if reached after onDestroyView.
     */
    var binding:HomeBinding?=null

    lateinit var mStateHelper:StatusPresenter
    lateinit var adapter: RecommendAdapter
    lateinit var mViewModel: RecommendViewModel
    lateinit var tabList: ArrayList<String>
    val disposables = CompositeDisposable()
    override fun getPageName(): String = "store"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mViewModel = RecommendViewModel(
            AppStores.provideSyncRepository()
        )
    }
    /**
     * Analytics properties for this screen; the \$ escape keeps the key as the literal "$title".
     */
    override fun getTrackProperties(): JSONObject {
        val p = JSONObject()
        p.put("\$title","home")
        return p
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return HomeBinding.bind(
            inflater.inflate(R.layout.bookrecommend_frag,container,false)
        ).also {
            binding=it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding=null
    }

    /**
     * Clears any subscriptions still held; the view model is released only here, so it outlives
     * view re-creation.
     */
    override fun onDetach() {
        super.onDetach()
        disposables.clear()
        mViewModel.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mStateHelper= binding!!.statusLayout.run{
            val view= StatusPresenter((this))
            view.showEmptyWithDesc(R.drawable.img_list_empty,getString(R.string.state_list_empty))
            // Retry shows loading again before refetching; mStateHelper is already assigned when
            // this lambda runs, because it runs only on a retry click.
            view.showErrorWithRetry(getString(R.string.state_error)) {
                mStateHelper.showLoading()
                mViewModel.fetchDiscoverChannel()
            }
            view
        }

        adapter= RecommendAdapter(childFragmentManager,lifecycle).apply {
            items= emptyList<Any>()
        }
        binding!!.toolbar.inflateMenu(R.menu.book_store)

        binding!!.toolbar.setOnMenuItemClickListener(BookshelfManager(this@RecommendFragment,21))

        // debounce passes a list only after 1000 microseconds with no newer one, so when several
        // lists arrive in a quick burst only the last one rebuilds the tabs.
        val discoverChannelObservable = mViewModel.channelSubject.hide()
            .debounce(1000, TimeUnit.MICROSECONDS)
            .observeOn(MainThread.scheduler())

        // Only the onNext handler does work; the error, completion and after-terminate handlers do
        // nothing.
        ObservableDoOnEach(
            discoverChannelObservable,
            ActionConsumer(5) {
                mStateHelper.showContent()
                adapter.items = it as List<*>
                adapter.notifyDataSetChanged()
                tabList = ArrayList(it.map { channelItem -> (channelItem as ChannelItem).name })
                // When only the home channel is present, e.g. after a failed fetch, the list has
                // one entry and the indicator is hidden.
                val indicatorVisibility = if (tabList.size > 1) View.VISIBLE
                else View.GONE
                binding!!.magicIndicator.visibility = indicatorVisibility

                val commonNavigator = CommonNavigator(requireContext())

                // Each tab's listener moves the pager to that index, animating only when the
                // target is next to the current page.
                commonNavigator.adapter = RecommendEntry(tabList) { index ->
                    RecommendClickListener(this, index, 0)
                }
                binding!!.magicIndicator.navigator = commonNavigator
                binding!!.recommendPager.adapter = adapter
                binding!!.recommendPager.setSaveEnabled(false)
                binding!!.recommendPager.setOffscreenPageLimit(1)
                // the indicator follows the pager's page changes
                binding!!.recommendPager.registerOnPageChangeCallback(TabPageCallback(binding!!.magicIndicator))
                // Every new list resets the pager to the first tab without animation.
                binding!!.recommendPager.setCurrentItem(0,false)
            },Functions.emptyConsumer(),Functions.EMPTY_ACTION, Functions.EMPTY_ACTION
        ).subscribe()
            .let {
                // Held until onDestroyView.
                disposables.add(it)
            }

        // Loading is shown until the first emitted list switches the presenter to content.
        mStateHelper.showLoading()

        mViewModel.fetchDiscoverChannel()
    }
    override fun refreshCurrentPage() {
        // Looks up the child fragment tagged "f" plus the current page index, e.g. "f2" on the
        // third page, and forwards the refresh only when that fragment is ScrollToTopable;
        // otherwise nothing happens.
        val currentTag = "f${binding!!.recommendPager.currentItem}"
        val lastFragment = childFragmentManager.findFragmentByTag(currentTag)
        if (lastFragment is ScrollToTopable)
            lastFragment.refreshCurrentPage()
    }

    override fun getScreenUrl(): String {
        return  "home"
    }
    companion object {

    }
}
