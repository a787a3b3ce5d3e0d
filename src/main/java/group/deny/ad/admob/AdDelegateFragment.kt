/*
 * A fragment that a host attaches with a list of placement pages; it checks, loads and shows
 * full-screen ads from the shared AdmobManager and forwards the manager's state changes to
 * registered AdInteractionCallback objects. onAttach sets each page's loading state and subscribes
 * to the manager's LiveData streams and to the view model's reward and config subjects; onDetach
 * clears the callbacks and disposes those subscriptions. showAd takes an ad from the manager,
 * attaches AdFullScreenCallback so impressions and dismissals reach the callbacks, and lowers the
 * page's show count through the view model. A rewarded ad either runs the caller's lambda or asks
 * the view model for a reward, which comes back through stateSubject as onRewardEarned.
 */
package group.deny.ad.admob

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dalnetec.ts.app.ui.ViewModelFactory
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.AdsRepository
import group.deny.ad.manager.AdmobManager
import app.ui.MainThread

/** A new delegate for the ad pages (placements) given. */
fun newAdDelegate(pages: ArrayList<String>): AdDelegateFragment =
    AdDelegateFragment().apply { arguments = bundleOf(AdDelegateFragment.ARG_PAGES to pages) }

class AdDelegateFragment : Fragment() {

    companion object {
        const val ARG_PAGES = "pages"
    }
    // 延迟初始化关键组件
    private val disposable by lazy { io.reactivex.disposables.CompositeDisposable() }
    private val adManager by lazy { AdmobManager.adManager.value }
    /**
     * The factory gets pages, so the view model is built for whatever placements the arguments
     * held when it was first accessed.
     */
    private val viewModel: AdsDelegateViewModel by viewModels {
        ViewModelFactory(pages)
    }
    private val adRepo: AdsRepository by lazy {
        AdmobManager.adsRepository
    }

    /**
     * Falls back to an empty list when there are no arguments or the key is missing; being lazy,
     * the value is fixed at first read.
     */
    val pages: ArrayList<String> by lazy { arguments?.getStringArrayList(ARG_PAGES) ?: arrayListOf() }

    /**
     * Filled with NONE for every page in onAttach.
     */
    private val pageAdReadyState: MutableMap<String, LoadingState> by lazy { mutableMapOf() }

    /**
     * addInteractionCallback keeps each callback once; onDetach empties the list, so no
     * notifications reach callbacks after detach.
     */
    val adInteractionCallbacks: MutableList<AdInteractionCallback> = mutableListOf()

    // 通知所有回调该页面的广告已关闭
    fun notifyAdDismissed(page: String) {
        adInteractionCallbacks.forEach { it.onAdDismissed(page) }
    }

    // 添加广告状态变化回调
    fun addInteractionCallback(adInteractionCallback: AdInteractionCallback) {
        // contains compares with equals, so a second callback equal to one already held is not
        // added.
        if (!adInteractionCallbacks.contains(adInteractionCallback)) {
            adInteractionCallbacks.add(adInteractionCallback)
        }
    }

    // 获取页面对应的广告
    fun getAd(page: String) = adManager.consumeAdByPage(page, true)

    /**
     * True when at least one cached ad for the page's unit is loaded and the page's config passes
     * both the interval and the count checks; a page with no unit id, no cache entry or no config
     * yields false.
     */
    fun hasReadyAd(page: String): Boolean {
        // 1. 获取页面关联的广告ID
        val adId = adManager.pageToAdId[page]
        if (adId.isNullOrEmpty()) return false

        // 2. 获取广告缓存列表
        val ads = adManager.adCache[adId] ?: return false

        // 3. 从配置管理器实时获取配置
        return ads.count { ad ->
            if (!ad.isLoaded()) return@count false

            // 实时获取页面广告配置
            val config = adManager.adConfigs.value[page] ?: return@count false

            // 检查配置有效性
            val currentTime = System.currentTimeMillis()
            // interval is in seconds and lastShowTime in milliseconds, e.g. interval 30 with the
            // last show 20,000 ms ago gives 20000 >= 30000, so the ad is not ready yet.
            val isConfigValid = currentTime - config.lastShowTime >= config.interval * 1000L

            // 检查显示次数限制
            val isCountAvailable = when {
                // Both negative and positive counts pass; only a showNum of exactly 0 blocks the
                // ad.
                config.showNum < 0 -> true
                config.showNum > 0 -> true
                else -> false
            }

            // 广告需要同时满足：已加载、配置有效、显示次数可用
            isConfigValid && isCountAvailable
        } > 0
    }

    fun decrementShowCount(page: String) {
        viewModel.decrementAdConfigShowNum(page)
    }

    /**
     * Does nothing when the page maps to no unit id or to an empty one.
     */
    fun loadAd(adPage: String) {
        val unitId = adManager.pageToAdId[adPage]

        if (!unitId.isNullOrEmpty()) {
            adManager.loadAd(adPage, unitId)
        }
    }


    /**
     * 显示广告（根据页面类型自动选择）
     */
    fun showAd(page: String, onReward: (() -> Unit)? = null) {
        // When the manager returns no ad for the page, nothing is shown and no count changes.
        val ad = adManager.consumeAdByPage(page, true) ?: return

        // Holders that are neither rewarded nor interstitial are consumed but not shown.
        when (ad) {
            is RewardedAdHolder -> {
                ad.ad?.apply {
                    // The cast needs adRepo to be an AdsDataRepository, or a ClassCastException is
                    // thrown; the page name goes along as custom data for server-side
                    // verification.
                    val options = ServerSideVerificationOptions.Builder()
                        .setUserId((adRepo as AdsDataRepository).store.getOverflowCount().toString())
                        .setCustomData(page)
                        .build()
                    setServerSideVerificationOptions(options)
                    setFullScreenContentCallback(AdFullScreenCallback(this@AdDelegateFragment, page, 1))
                    // This block runs when the user earns the reward, so a rewarded ad lowers the
                    // show count only then.
                    show(requireActivity()) {
                        decrementShowCount(page)
                        if (page.isNotEmpty()) {
                            // 未指定奖励回调时，按页面配置领取奖励
                            if (onReward == null) {
                                // With no config for the page, both ids sent to getRewardByAd are
                                // 0.
                                val configId = adManager.adConfigs.value[page]?.pageId ?: 0
                                val configType = adManager.adConfigs.value[page]?.versionId ?: 0
                                viewModel.getRewardByAd(configId, configType)
                            } else {
                                onReward.invoke()
                            }
                        }
                    }
                }
            }

            is InterstitialAdState -> {
                ad.ad?.apply {
                    setFullScreenContentCallback(AdFullScreenCallback(this@AdDelegateFragment, page, 0))

                    show(requireActivity())
                }

                // For interstitials the count is lowered right after the show request, not on
                // dismissal or reward.
                decrementShowCount(page)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // 初始化页面加载状态
        pages.forEach { pageAdReadyState[it] = LoadingState.NONE }

        // 注册广告加载状态观察者并转发给所有回调
        adManager.interstitialState.observe(this) { _ ->
            // 在广告状态更新后通知所有注册的回调
            val adConfigs = adManager.adConfigs.value
            // The interstitial value itself is ignored; any change triggers a readiness notice
            // when the stored config update time is not today, then pushes the current configs to
            // the callbacks.
            if (!DateUtils.isToday(adRepo.getAdsConfigUpdateTime())) {
                AdmobManager.notifyAdsReady()
            }
            adInteractionCallbacks.forEach { it.onAdConfigsChanged(adConfigs) }
        }

        adManager.rewardedState.observe(this) { update ->
            // 在广告状态更新后通知所有注册的回调
            adInteractionCallbacks.forEach {
                // The update is a pair of page and loading state, passed on as two arguments.
                it.onPageLoadingStateChanged(update.first, update.second)
            }
        }
        adManager.bannerState.observe(this) { update ->
            // 在广告状态更新后通知所有注册的回调
            adInteractionCallbacks.forEach {
                it.onBannerStateChanged(update)
            }
        }
        adManager.nativeState.observe(this) { update ->
            // 在广告状态更新后通知所有注册的回调
            adInteractionCallbacks.forEach {
                it.onNativeStateChanged(update)
            }
        }

        // Reward results are handled on the main thread; when isUpdateVersion is set, the manager
        // is told that ads are ready.
        disposable.add(
            viewModel.stateSubject
                .hide()
                .observeOn(MainThread.scheduler())
                .doOnNext { reward ->
                    // 创建临时变量保存可能的默认类型
                    var rewardType = reward.reward
                    // A reward of 0 is replaced by a non-zero props reward; if both are 0,
                    // callbacks receive 0.
                    if (rewardType == 0 && reward.propsReward != 0) {
                        val fallbackType = reward.propsReward
                        // 更新变量
                        rewardType = fallbackType
                    }

                    adInteractionCallbacks.forEach {
                        it.onRewardEarned(rewardType, reward.advertisPage)
                    }

                    if (reward.isUpdateVersion) {
                        AdmobManager.notifyAdsReady()
                    }
                }
                .subscribe()
        )
        // Each config emitted by the view model is handed to the manager, which decides whether to
        // load an ad for it.
        disposable.add(
            viewModel.configSubject
                .hide()
                .observeOn(MainThread.scheduler())
                .doOnNext { config ->
                    adManager.maybeLoadAd(config)
                }
                .subscribe()
        )
    }

    override fun onDetach() {
        super.onDetach()
        // 清除回调
        adInteractionCallbacks.clear()
        // Disposing the composite ends both view-model subscriptions together; the LiveData
        // observers are owned by this fragment's lifecycle.
        disposable.dispose()
    }

    /**
     * Each of these lifecycle overrides calls super first and then reports the event to the
     * analytics FragmentTrackHelper.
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

/**
 * Tells a delegate's callbacks about a full-screen ad of page: its impression and its dismissal.
 * kind is 0 for an interstitial and 1 for a rewarded ad; both are told alike.
 */
class AdFullScreenCallback(
    private val fragment: AdDelegateFragment,
    private val page: String,
    val kind: Int,
) : FullScreenContentCallback() {
    /**
     * Impressions go straight to every callback of the fragment.
     */
    override fun onAdImpression() {
        fragment.adInteractionCallbacks.forEach { it.onImpression(page) }
    }

    /**
     * Dismissal goes through the fragment so that it reaches the same callback list.
     */
    override fun onAdDismissedFullScreenContent() {
        fragment.notifyAdDismissed(page)
    }
}
