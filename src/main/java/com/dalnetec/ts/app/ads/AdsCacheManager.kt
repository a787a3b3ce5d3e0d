/*
 * Keeps at most one ad holder per ad unit ID and loads rewarded, interstitial or native ads
 * depending on which fixed page list a page name is in. Config lists flow from the repository
 * through observeConfigs into adConfigsSubject, and subscribeToConfigs turns each list into
 * page-to-ID and page-to-config maps before preloading ads. initContext must run before any config
 * list is applied or any ad is requested, because every load reads the lateinit context. The
 * lifecycle onCreate starts both subscriptions, refreshOnConfigChange restarts them when the
 * global config version changes, and onDestroy drops them and empties the cache. Load callbacks
 * replace cache entries with holders marked LOADED or FAILED.
 */
package com.dalnetec.ts.app.ads

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dalnetec.ts.app.ads.AdHolder.InterstitialAdHolder
import com.dalnetec.ts.app.ads.AdHolder.NativeAdHolder
import com.dalnetec.ts.app.ads.AdHolder.RewardedAdHolder
import com.google.ads.mediation.facebook.FacebookAdapter
import config.AppConfigHolder
import app.model.AdConfig
import repository.AdConfigRepository

class AdsCacheManager private constructor() : DefaultLifecycleObserver {
    /**
     * Only the first context passed to initContext is stored here, as its application context.
     */
    private lateinit var context: Context
    private val adConfigRepository: AdConfigRepository = AppConfigHolder.adConfigRepository

    /**
     * Page name to ad unit ID from the latest config list. A page missing here makes getPageAd and
     * retrieveAdByPage return null and isPageAdLoaded return false, and none of them starts a
     * load.
     */
    private val pageToAdId = mutableMapOf<String, String>()
    private val adConfigsSubject = io.reactivex.subjects.a_2.e0<List<AdConfig>>()
    /**
     * Emits true after each config list has been applied, whether the list was empty or not.
     */
    val loadedSubject = io.reactivex.subjects.a_2.e0<Boolean>()
    /**
     * Last AppConfigHolder.configVersion seen, compared in refreshOnConfigChange to decide whether
     * to resubscribe.
     */
    private var configVersion = 0
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Keyed by ad unit ID rather than page, so pages that share an ID share one holder.
     */
    private val adCache = q.d_2<String, AdHolder>(MAX_PAGES)
    private var adListener: AdListener? = null

    private val adConfigs by lazy { mutableMapOf<String, AdConfig>() }

    companion object {
        val rewardedPages =
            arrayListOf(
                "check_in", "lottery", "chapter_end", "shelf_top",
                "reward_item_list", "reader_sub"
            )
        val interstitialPages = arrayListOf(
            "welfare_task"
        )
        val nativePages = arrayListOf(
            "detail",
            "book_store"
        )
        private const val MAX_PAGES = 7
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdsCacheManager()
        }


        fun getInstance(): AdsCacheManager {
            return lazyInstance.value
        }
    }


    private fun preloadAds(configs: List<AdConfig>) {
        configs.forEach { config ->
            if (config.limit > 0 || config.limit == -1) {
                loadAdForPage(context, config.page, config.adId)
            }
        }
    }

    fun refreshOnConfigChange() {
        if (AppConfigHolder.configVersion != configVersion) {
            configVersion = AppConfigHolder.configVersion
            // Old subscriptions are dropped first so they cannot keep applying configs alongside
            // the new ones. The subject consumer is attached before the repository feed, in the
            // same order as onCreate.
            disposables.clear()
            subscribeToConfigs()
            observeConfigs()
        }
    }

    private fun observeConfigs() {
        disposables.add(
            adConfigRepository.observeAdConfigs()
                .n {
                    adConfigsSubject.onNext(it)
                }
                .O()
        )
    }

    fun subscribeToConfigs() {
        disposables.add(
            adConfigsSubject
                .A(mk.a_2.b())
                .j { configList ->
                    adConfigs.clear()
                    pageToAdId.clear()
                    if (configList.isEmpty()) {
                        // An empty list empties the cache, while a non-empty list keeps existing
                        // holders, and the loaders skip those that are not invalid.
                        adCache.evictAll()
                    } else {
                        // If a page appears twice, the later entry overwrites the earlier one.
                        pageToAdId += configList.map { config ->
                            config.page to config.adId
                        }
                        adConfigs += configList.map { config ->
                            config.page to config
                        }
                        preloadAds(configList)
                    }
                    loadedSubject.onNext(true)
                }
                .L()
        )
    }

    private fun loadAdForPage(
        context: Context,
        page: String,
        id: String
    ) {
        // A page in none of the three lists loads nothing, so getPageAd keeps returning null for
        // it.
        when {
            rewardedPages.contains(page) -> loadRewardedAd(page, id)
            interstitialPages.contains(page) -> loadInterstitialAd(page, id)
            nativePages.contains(page) -> loadNativeAd(page, id)
        }
    }

    fun getConfig(page: String): AdConfig? = adConfigs[page]

    fun initContext(c: Context) {
        if (!this::context.isInitialized) {
            context = c.applicationContext
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        subscribeToConfigs()
        // Recording the current version makes a later refreshOnConfigChange a no-op until the
        // version actually changes.
        configVersion = AppConfigHolder.configVersion
        observeConfigs()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
        adCache.evictAll()
    }

    fun getPageAd(page: String): AdHolder? {
        val adUnitId = pageToAdId[page] ?: return null
        val holder = adCache[adUnitId]
        // A missing or invalid holder starts a load and returns null now. The ad can be obtained
        // by a later call once the callback has stored it.
        if (holder == null || holder.isInvalid()) {
            loadAdForPage(context, page, adUnitId)
            return null
        }
        return holder
    }

    fun isPageAdLoaded(page: String): Boolean {
        val adUnitId = pageToAdId[page] ?: return false
        val holder = adCache[adUnitId]
        if (holder == null || holder.isInvalid()) {
            loadAdForPage(context, page, adUnitId)
            return false
        }
        // Both conditions must hold. For example, a loaded holder whose interval has not yet
        // passed still gives false.
        return holder.isLoaded() && isConfigExpired(page)
    }

    fun isConfigExpired(page: String): Boolean {
        val ad = adConfigs[page] ?: return false
        val now = System.currentTimeMillis()
        // Example: with intervalSeconds 30 and lastLoadedAt 20,000 ms ago, 20,000 >= 30,000 is
        // false, and after 30 s it becomes true. A limit of 0 always gives false, while -1 passes.
        return (now - ad.lastLoadedAt >= ad.intervalSeconds * 1000L
                && ad.limit != 0)
    }

    fun retrieveAdByPage(page: String): AdHolder? {
        val adUnitId = pageToAdId[page] ?: return null
        // The holder leaves the cache, so each ad is handed out once. Because the entry is gone,
        // the following load call finds no holder and starts a fresh request for a listed page.
        val holder = adCache.remove(adUnitId)
        loadAdForPage(context, page, adUnitId)
        // An invalid holder is still removed from the cache, but the caller receives null.
        return if (holder?.isInvalid() == true) {
            null
        } else {
            holder
        }
    }

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    private fun loadNativeAd(page: String, adUnitId: String) {
        // A cached holder that is not invalid ends the call, which keeps repeat calls from
        // starting duplicate requests.
        adCache[adUnitId]?.let { holder ->
            if (!holder.isInvalid()) {
                return
            } else {
                adCache.remove(adUnitId)
            }
        }
        // A placeholder with no ad is stored before the request, so later calls find it and return
        // unless it reports itself invalid.
        adCache.put(adUnitId, NativeAdHolder(adUnitId, null))
        val loader = ma.c_2.a_2(context, adUnitId)
            .c { nativeAd ->
                adCache[adUnitId]?.apply {
                    (this as NativeAdHolder).setAd(nativeAd)
                    this.setLoadingState(LoadingState.LOADED)
                } ?: run {
                    adCache.put(
                        adUnitId,
                        NativeAdHolder(adUnitId, nativeAd).apply {
                            setLoadingState(LoadingState.LOADED)
                        })
                }
            }.e(object : ma.a_2() {
                override fun l(error: com.google.android.gms.ads.c_2) {
                    super.l(error)
                    // Failure marks the existing entry FAILED, or stores a new FAILED holder if
                    // none is cached. Native loads never notify adListener.
                    adCache[adUnitId]?.setLoadingState(LoadingState.FAILED) ?: run {
                        adCache.put(adUnitId, NativeAdHolder(adUnitId, null).apply {
                            setLoadingState(LoadingState.FAILED)
                        })
                    }
                }
            }).a()
        // The call below happens only for these two page names, which are the same ones listed in
        // nativePages.
        if (page == "detail" || page == "book_store") {
            loader.a(
                ma.d_2.a_2()
                    .b(
                        FacebookAdapter::class.java,
                        w9.a_2().b(true).a()
                    )
                    .c()
            )
        }
    }

    private fun loadRewardedAd(page: String, adUnitId: String) {
        adCache[adUnitId]?.let { holder ->
            if (holder.isInvalid()) {
                adCache.remove(adUnitId)
            } else {
                return
            }
        }
        // A placeholder is stored as in loadNativeAd, but the callbacks below replace it rather
        // than updating it.
        adCache.put(adUnitId, RewardedAdHolder(adUnitId, null))
        // To load an ad.
        val extras = w9.a_2().a()
        val adRequest = ma.d_2.a_2()
            .b(FacebookAdapter::class.java, extras)
            .c()
        za.b_2.a(
            context,
            adUnitId,
            adRequest,
            object : za.c_2() {
                override fun a(adError: com.google.android.gms.ads.c_2) {
                    super.a(adError)
                    // The failed result overwrites whatever holder is under this ID, and then the
                    // listener is told which page failed.
                    adCache.put(
                        adUnitId,
                        RewardedAdHolder(adUnitId, null).apply {
                            setLoadingState(LoadingState.FAILED)
                        }
                    )
                    adListener?.onAdFailed(page)
                }

                override fun b(rewardedAd: za.b_2) {
                    super.b(rewardedAd)
                    // The loaded ad overwrites the placeholder, or a holder stored after it,
                    // before the listener is notified by page name.
                    adCache.put(
                        adUnitId,
                        RewardedAdHolder(adUnitId, rewardedAd).apply {
                            setLoadingState(LoadingState.LOADED)
                        }
                    )
                    adListener?.onAdLoaded(page)
                }
            }
        )
    }

    private fun loadInterstitialAd(page: String, adUnitId: String) {
        adCache[adUnitId]?.let { holder ->
            if (holder.isInvalid()) {
                adCache.remove(adUnitId)
            } else {
                return
            }
        }
        // A placeholder is stored first, so calls that arrive while the request is pending find a
        // holder and return unless it is invalid.
        adCache.put(adUnitId, InterstitialAdHolder(adUnitId, null))
        // To load an ad.
        val extras = w9.a_2().a()
        val adRequest = ma.d_2.a_2()
            .b(FacebookAdapter::class.java, extras)
            .c()
        ta.a_2.a(
            context,
            adUnitId,
            adRequest,
            object : ta.b_2() {
                override fun a(adError: com.google.android.gms.ads.c_2) {
                    super.a(adError)
                    adCache.put(
                        adUnitId,
                        InterstitialAdHolder(adUnitId, null).apply {
                            setLoadingState(LoadingState.FAILED)
                        }
                    )
                    adListener?.onAdFailed(page)
                }

                override fun b(ad: ta.a_2) {
                    super.b(ad)
                    // A success replaces the entry with a new LOADED holder carrying the ad,
                    // mirroring the rewarded path.
                    adCache.put(
                        adUnitId,
                        InterstitialAdHolder(adUnitId, ad).apply {
                            setLoadingState(LoadingState.LOADED)
                        }
                    )
                    adListener?.onAdLoaded(page)
                }
            }
        )
    }
}
