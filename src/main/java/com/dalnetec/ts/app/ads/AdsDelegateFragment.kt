/*
 * Keeps ad state up to date for a list of page ids and reports it to one AdInteractionListener. It
 * shows the ad that AdsCacheManager holds for a page. Updates come in three ways: from adManager's
 * loadedSubject, from the view model's reward stream, and from the PageStateListener it registers
 * with adManager. For each page, the code reads a config from adManager, updates its numeric
 * state, and passes the page id with the config to the listener. The subscriptions start in
 * onAttach and end in onDestroy.
 */
package com.dalnetec.ts.app.ads

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ah.AppConfigHolder
import com.dalnetec.ts.app.ads.AdHolder.DeferredResult
import com.dalnetec.ts.app.ads.AdHolder.InterstitialAdHolder
import com.dalnetec.ts.app.ads.AdHolder.RewardedAdHolder
import com.google.android.gms.ads.a_2
import com.evbetor.app.data.work.WorkManagerHelper
import group.deny.app.analytics.AnalyticsHelper
import io.reactivex.disposables.CompositeDisposable
import ma.FullScreenAdCallback
import za.AdRequestBuilder

/**
 * 管理页面广告
 */
class AdsDelegateFragment : Fragment() {

    private val adManager: AdsCacheManager by lazy { AdsCacheManager.getInstance() }

    private val mDisposable by lazy { CompositeDisposable() }

    /**
     * Page ids come from the "pages" argument that create sets; without arguments the list is
     * empty, so refreshAllPages does nothing.
     */
    private val pages by lazy { arguments?.getStringArrayList("pages") ?: arrayListOf() }
    private val mViewModel: AdsDelegateViewModel by viewModels {
        AdsDelegateViewModel.Factory(pages)
    }

    private var adListener: AdInteractionListener? = null
    /**
     * pendingNotify and dataLoaded decide who reports adCount: notifyAdClosed or the reward
     * stream, whichever of the two happens second.
     */
    private var pendingNotify: Boolean = false
    private var dataLoaded = false
    private var adCount = 0

    /**
     * Puts the page list and vip flag into the arguments so they are kept when the fragment is
     * recreated; the code shown never reads "vip_state".
     */
    companion object Factory {
        @JvmStatic
        fun create(pages: List<String>, vipState: Boolean = false) = AdsDelegateFragment().apply {
            arguments = bundleOf(
                "pages" to pages,
                "vip_state" to vipState
            )
        }
    }

    /**
     * The loadedSubject chain calls refreshAllPages, and the reward chain recomputes adCount; both
     * are added to mDisposable so onDestroy can clear them.
     */
    private fun subscribeAdStreams() {
        val disposable = adManager.loadedSubject
            .A(mk.a_2.b())
            .j {
                refreshAllPages()
            }
            .subscribe()

        val disposable2 = mViewModel.observeAdReward()
            .A(mk.a_2.b())
            .j {
                // fallbackCount is used unless it is zero while primaryCount is not: fallback 0
                // and primary 5 gives 5, fallback 3 gives 3, and both 0 gives 0.
                adCount = if (it.fallbackCount == 0 && it.primaryCount != 0) {
                    it.primaryCount
                } else {
                    it.fallbackCount
                }
                // If notifyAdClosed already ran, the count is reported right away; otherwise
                // dataLoaded is set so notifyAdClosed reports it later.
                if (pendingNotify) {
                    adListener?.onAdCountChanged(adCount)
                } else {
                    dataLoaded = true
                }
                if (it.shouldRefresh()) {
                    WorkManagerHelper.setEnabled(true)
                }

            }
            .subscribe()
        mDisposable.addAll(disposable, disposable2)

        adManager.setAdListener(pageListener)
    }

    // 监听器，监听页面的状态
    private val pageListener = object : PageStateListener {
        // Only "check_in" and "welfare_task" react to these callbacks; other page ids are ignored.
        override fun onAdLoaded(pageId: String) {
            if (pageId == "check_in" ||
                pageId == "welfare_task"
            ) {
                evaluatePage(pageId)
            }
        }

        override fun onAdStateUpdated(pageId: String) {
            if (pageId == "check_in" ||
                pageId == "welfare_task"
            ) {
                val config = adManager.getConfig(pageId)
                if (config != null) {
                    // State 4 is set only here, for the two pages above, before the listener is
                    // told.
                    config.state = 4
                    adListener?.onAdStateChanged(
                        (pageId to config)
                    )
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 订阅广告流
        subscribeAdStreams()
    }

    /**
     * Sets a page's config state and passes it to the listener. A loaded ad with a listener
     * present gives state 1. Otherwise the result depends on the current state and on the time
     * since lastShownMillis compared with intervalSeconds.
     */
    fun updatePageAdState(pageId: String) {
        val isAdLoaded = adManager.isPageAdLoaded(pageId)
        var isHandled = false
        // If an ad is loaded but no listener is set, isHandled stays false and the interval checks
        // below still run.
        if (isAdLoaded) {
            // 检查并更新页面状态
            if (adListener != null) {
                isHandled = true
                val config = adManager.getConfig(pageId)
                if (config != null) {
                    config.state = 1
                    adListener!!.onAdReady(pageId to config)
                    adListener!!.onAdsUpdated(mapOf(pageId to adManager.getPageAd(pageId)))
                }
            }
        }


        if (!isHandled) {
            val config = adManager.getConfig(pageId)
            if (config != null) {
                // 检查广告展示时间间隔
                if (config.state != 0 && System.currentTimeMillis() - config.lastShownMillis < config.intervalSeconds * 1000L) {

                    // Still inside the interval: with intervalSeconds 30 and the ad shown 10000 ms
                    // ago, remainingMillis is 30000 - 10000 = 20000 and the state is 2.
                    config.state = 2
                    config.remainingMillis =
                        (config.intervalSeconds * 1000L) - (System.currentTimeMillis() - config.lastShownMillis)
                    if (adListener != null) {
                        adListener!!.onAdStateChanged(
                            (config.pageName to config)
                        )
                    }
                } else if (config.state != 0 && System.currentTimeMillis() - config.lastShownMillis >= config.intervalSeconds * 1000L) {
                    // Once the interval has passed, the state goes back to 0, so the next call
                    // with no loaded ad moves it to 3.
                    config.state = 0
                    if (adListener != null) {
                        adListener!!.onAdStateChanged(
                            (config.pageName to config)
                        )
                    }
                } else if (config.state == 0) {
                    config.state = 3
                    if (adListener != null) {
                        adListener!!.onAdStateChanged(
                            (config.pageName to config)
                        )
                    }
                }
            }
        }
    }

    /**
     * Reports adCount only if reward data has already arrived; otherwise it sets pendingNotify so
     * the reward stream reports it. onAdClosed is sent either way.
     */
    fun notifyAdClosed(pageId: String) {
        if (dataLoaded) {
            adListener?.onAdCountChanged(adCount)
        } else {
            pendingNotify = true
        }
        adListener?.onAdClosed(pageId)
    }

    fun isAdReady(pageId: String): Boolean {
        return adManager.isPageAdLoaded(pageId)
    }

    /**
     * Pages with no config are skipped, because updatePageAdState would do nothing useful for
     * them.
     */
    fun refreshAllPages() {
        for (pageName in pages) {
            // 跳过不存在的页面
            if (adManager.getConfig(pageName) == null) {
                continue
            }
            updatePageAdState(pageName)
        }
    }

    /**
     * Unlike updatePageAdState, this does not change config.state and does nothing if no ad is
     * loaded.
     */
    fun pushAdState(pageId: String) {
        if (adManager.isPageAdLoaded(pageId)) {
            adListener?.onAdReady(pageId to adManager.getConfig(pageId))
            adListener?.onAdsUpdated(mapOf(pageId to adManager.getPageAd(pageId)))
        }
    }

    /**
     * The holder's type decides what happens: rewarded and interstitial holders are shown, and a
     * DeferredResult only leads to requestAd.
     */
    fun showAd(pageId: String) {
        val ad = adManager.retrieveAdByPage(pageId)
        if (ad != null) {
            if (ad is RewardedAdHolder) {
                showRewardedAd(ad, pageId)
            }
            if (ad is InterstitialAdHolder) {
                showInterstitialAd(ad, pageId)
            }
            if (ad is DeferredResult) {
                requestAd(pageId)
            }
        }
    }

    /**
     * Only asks the view model to lower the page's configured show number.
     */
    fun requestAd(pageId: String) {
        mViewModel.decrementAdConfigShowNum(pageId)
    }

    fun evaluatePage(pageName: String) {
        updatePageAdState(pageName)
    }

    fun refreshPage(pageName: String) {
        pushAdState(pageName)
    }

    fun setAdListener(adInteractionChangedListener: AdInteractionListener) {
        this.adListener = adInteractionChangedListener
    }

    /**
     * Clears the count handshake before showing, so a count from an earlier ad is not reported for
     * this one.
     */
    fun resetAndShowAd(pageId: String) {
        // 将标志重置.
        pendingNotify = false
        dataLoaded = false
        adCount = 0
        showAd(pageId)
    }

    // 显示插页广告
    fun showInterstitialAd(interstitialAdHolder: InterstitialAdHolder, pageId: String) {
        val ad = interstitialAdHolder.ad
        if (ad != null) {
            // 显示广告
            ad.show(requireActivity())
            // After show is called, the show number is lowered and a reward is requested at once;
            // the interstitial path does not wait for any callback.
            requestAd(pageId)
            if (pageId == "welfare_task") {
                evaluatePage(pageId)
            }
            val config = adManager.getConfig(pageId)
            if (config != null) {
                mViewModel.requestReward(config.positionId, config.rewardType)
            }
            println("AdManager PAGE_READER_EXIST_SCREEN_AD -->showInterstitialAd")
        }
    }

    // 显示激励广告
    fun showRewardedAd(rewardedAdHolder: RewardedAdHolder, pageId: String) {
        val ad = rewardedAdHolder.ad
        if (ad != null) {
            // Loads the ad with the app id as user id and the page id as placement before the
            // callback is attached and show is called.
            ad.loadAd(
                AdRequestBuilder.Builder().setUserId(AppConfigHolder.getAppId().toString())
                    .setPlacement(pageId).build()
            )
            ad.setFullScreenContentCallback(object : FullScreenAdCallback() {
                override fun onAdImpression() {
                    super.onAdImpression()
                    AnalyticsHelper.trackAdImpression(pageId)
                }

                // When the ad is dismissed, the ready state is pushed again and the close is then
                // reported through notifyAdClosed.
                override fun onAdDismissed() {
                    super.onAdDismissed()
                    pushAdState(pageId)
                    notifyAdClosed(pageId)
                }

                override fun onAdFailedToShow(error: a_2) {
                    super.onAdFailedToShow(error)
                }
            })
            // The show number is lowered and the reward requested only inside this block;
            // "check_in" is also re-evaluated here.
            ad.show(requireActivity()) {
                AnalyticsHelper.trackPageShow(pageId)
                adListener?.onAdPresented(pageId)
                requestAd(pageId)
                if (pageId == "check_in") {
                    evaluatePage(pageId)
                }
                val config = adManager.getConfig(pageId)
                if (config != null) {
                    mViewModel.requestReward(config.positionId, config.rewardType)
                }
            }
        }
    }


    /**
     * Clearing mDisposable stops both streams, and removing the page listener stops adManager from
     * calling back into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable.clear()
        adManager.setAdListener(null)
    }
}
