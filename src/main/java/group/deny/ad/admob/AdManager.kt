/*
 * Loads ads per placement, caches them per ad unit id and reports progress through LiveData.
 * attachContext stores the context once and subscribes to the repository's config flow on the main
 * thread. loadAd picks native, banner, rewarded or interstitial loading by placement name.
 * maybeLoadAd and consumeAdByPage reach the cache through pageToAdId. Each loader drops expired
 * entries, starts a request only when the list is then empty, and adds a LOADING entry first, so
 * repeated calls do not start a second request. attachContext must run before banner, rewarded or
 * interstitial loads, which read context without the native branch's isInitialized check.
 */
package group.deny.ad.admob

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.model.AdConfig
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import group.deny.ad.manager.AdmobManager
import app.ui.MainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.LazyThreadSafetyMode

/**
 * AdMob 广告管理器：按广告位加载、缓存广告，并输出加载状态。
 */
class AdManager {
    var isPaused = false

    val adConfigs: Lazy<MutableMap<String, AdConfig>> = lazy(AdManagerAdConfigsLambda)
    lateinit var context: Context

    /**
     * Keyed by ad unit id; loadAd and loadRewardedAd add an entry only to a list that is empty
     * after pruning.
     */
    val adCache = LinkedHashMap<String, MutableList<AdEntry>>()
    /**
     * Maps a config page name to its ad unit id; maybeLoadAd and consumeAdByPage find cache lists
     * through it.
     */
    val pageToAdId = LinkedHashMap<String, String>()
    private var configSubscription: Disposable? = null
    private val disposables = CompositeDisposable()
    val interstitialState = MutableLiveData<LoadingState>()
    /**
     * Pairs the placement with its state so observers can tell which rewarded placement changed.
     */
    val rewardedState = MutableLiveData<Pair<String, LoadingState>>()
    val bannerState = MutableLiveData<LoadingState>()
    val nativeState = MutableLiveData<LoadingState>()

    /**
     * Searched by loadAd's fallback branch for a rewarded config (advertisType 2) matching an
     * unlisted placement.
     */
    var configList = listOf<AdConfig>()

    /**
     * Only the first call takes effect, because the isInitialized check makes later calls with
     * other contexts no-ops.
     */
    fun attachContext(context: Context) {
        if (!::context.isInitialized) {
            this.context = context
            isPaused = false
            configSubscription?.let { disposables.remove(it) }
            val subscription = AdmobManager.adsRepository.getAllConfigFlow()
                .observeOn(MainThread.scheduler())
                .subscribe(AdManagerObserveAdConfigsConsumer(this))
            configSubscription = subscription
            disposables.add(subscription)
        }
    }

    fun maybeLoadAd(config: AdConfig) {
        val now = System.currentTimeMillis()
        // Skip while still inside the interval. For example, interval 30 and lastShowTime 10
        // 000 ms ago gives 10 000 < 30 000, so nothing is loaded. An interval of zero or less
        // disables this check.
        if (config.interval > 0 && now - config.lastShowTime < config.interval * 1000L) return
        // defaultFlags is 0, so this passes for any nonzero showNum, including negative
        // values.
        if (config.showNum < defaultFlags || config.showNum > 0) {
            // The lookup goes through pageToAdId while the load uses config.id; a page with no
            // mapping finds no list, so loadAd is called.
            val oldEntries = adCache[pageToAdId[config.page]] ?: mutableListOf()
            // A LOADING entry is not isLoaded, so this still calls loadAd, which then declines to
            // start a second request.
            if (!oldEntries.any { it.isLoaded() }) {
                loadAd(config.page, config.id)
            }
        }
    }

    fun loadAd(placement: String, adId: String) {
        when (placement) {
            "book_store", "detail", "reader_bottom_native", "reader_fullscreen_native" -> {
                val entries = adCache.getOrPut(adId) { mutableListOf() }
                entries.removeAll { it.isExpired() }
                if (entries.size < 1) {
                    // The entry is added in LOADING state before the request, so it is neither
                    // expired nor loaded and blocks new requests until it fails or passes fifty
                    // minutes.
                    var nativeEntry: NativeEntry? = null
                    LoadingState.LOADING.let { oldState ->
                        NativeEntry(oldState, SystemClock.elapsedRealtime()).also {
                            it.nativeAd = null
                            entries.add(it)
                            nativeEntry = it
                        }
                    }
                    nativeState.value = LoadingState.LOADING
                    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                    val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                    // Without an attached context the LOADING entry stays in the cache with no
                    // request behind it, so this id gets no new native load until that entry
                    // expires.
                    if (::context.isInitialized) {
                        // Both listeners receive the same entry, so whichever fires can update it.
                        val adLoader = AdLoader.Builder(context, adId)
                            .forNativeAd(NativeAdLoadedListener(placement, adId, nativeEntry!!, this))
                            .withAdListener(NativeAdFailedListener(placement, adId, this, nativeEntry!!))
                            .withNativeAdOptions(nativeAdOptions)
                            .build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
                }
            }
            "home_banner", "mine_banner", "reader_bottom", "bookshelf_banner" -> {
                val entries = adCache.getOrPut(adId) { mutableListOf() }
                entries.removeAll { it.isExpired() }
                entries.size
                if (entries.size < 1) {
                    val bannerEntry = SingleLoadingState(LoadingState.LOADING, SystemClock.elapsedRealtime())
                    entries.add(bannerEntry)
                    bannerState.value = LoadingState.LOADING
                    val adView = AdView(context)
                    // Screen width in dp, truncated; for example 1080 px at density 3 gives 360.
                    val adWidth = (context.resources.displayMetrics.widthPixels.toFloat() / context.resources.displayMetrics.density).toInt()
                    // 按当前方向计算锚定自适应横幅尺寸
                    val resources = (context.applicationContext ?: context).resources
                    val displayMetrics = resources?.displayMetrics
                    // Screen height in dp, rounded; -1 when resources, metrics or configuration
                    // are missing, which falls back to AdSize.BANNER.
                    val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                        Math.round(displayMetrics.heightPixels / displayMetrics.density)
                    } else {
                        -1
                    }
                    val adSize = if (screenHeight == -1) {
                        AdSize.BANNER
                    } else {
                        // Fifteen percent of screen height, capped at 90 dp; an 800 dp screen
                        // gives round(120) then 90.
                        val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                        // Height follows width bands, is capped by maxHeight and floored at 50.
                        // For 360 dp width: 360 ≤ 432 gives round(360/320*50) = 56, min(56, 90) =
                        // 56, max(56, 50) = 56, so AdSize(360, 56).
                        val height = Math.max(
                            Math.min(
                                if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
                                else if (adWidth > 632) 81
                                else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
                                else if (adWidth > 432) 68
                                else Math.round(adWidth / 320.0f * 50.0f),
                                maxHeight
                            ),
                            50
                        )
                        AdSize(adWidth, height)
                    }
                    adView.setAdSize(adSize)
                    adView.setAdUnitId(adId)
                    // The listener gets both the entry and the view, so it can update the state
                    // and hand over the loaded view.
                    adView.setAdListener(AdmobBannerListener(placement, adId, bannerEntry, this, adView))
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
            "shelf_top", "check_in", "chapter_end", "reader_sub", "banner_ad_close", "reward_item_list", "lottery", "h5_rewarded1",
            "h5_rewarded2",
            "h5_rewarded3",
            "h5_rewarded4",
            "h5_rewarded5",
            "h5_rewarded6",
            "h5_rewarded7",
            "h5_rewarded8",
            "h5_rewarded9",
            "h5_rewarded10" -> {
                // All these placements share the rewarded path with the adId passed in.
                loadRewardedAd(placement, adId)
            }
            "plug_screen", "h5_interstitial1",
            "h5_interstitial2",
            "h5_interstitial3",
            "h5_interstitial4",
            "h5_interstitial5",
            "h5_interstitial6",
            "h5_interstitial7",
            "h5_interstitial8",
            "h5_interstitial9",
            "h5_interstitial10"
                -> {
                // Unlike the other branches, this one does not set interstitialState to LOADING.
                val entries = adCache.getOrPut(adId) { mutableListOf() }
                entries.removeAll { it.isExpired() }
                if (entries.size > 0) {
                    return
                } else {
                    var interstitialEntry: InterstitialAdState? = null
                    LoadingState.LOADING.let { oldState ->
                        InterstitialAdState(oldState, SystemClock.elapsedRealtime()).also {
                            it.ad = null
                            entries.add(it)
                            interstitialEntry = it
                        }
                    }
                    // This listener receives the entry but not this manager.
                    InterstitialAd.load(
                            context,
                            adId,
                        AdRequest.Builder().build(),
                            InterstitialAdLoadListener(placement, adId, interstitialEntry!!))
                }
            }
            else -> {
                // For any other placement, the first config whose page matches and whose
                // advertisType is 2 is loaded as rewarded with that config's id, not the adId
                // passed in; with no match nothing loads.
                configList.firstOrNull {
                    it.page == placement && it.advertisType == 2
                }?.let {
                    loadRewardedAd(placement, it.id)
                }
            }
        }
    }

    /**
     * Same prune-then-load-if-empty rule as loadAd; rewardedState announces LOADING for the
     * placement before the request starts.
     */
    fun loadRewardedAd(placement: String, adId: String) {
        val entries = adCache.getOrPut(adId) { mutableListOf() }
        entries.removeAll { it.isExpired() }
        if (entries.size > 0) {
            return
        } else {
            var entry: RewardedAdHolder? = null
            LoadingState.LOADING.let { oldState ->
                RewardedAdHolder(oldState, SystemClock.elapsedRealtime()).also {
                    it.ad = null
                    entries.add(it)
                    entry = it
                }
            }
            rewardedState.value = placement to LoadingState.LOADING
            RewardedAd.load(
                    context,
                    adId,
                AdRequest.Builder().build(),
                    AdmobLoadCallback(placement, adId, entry!!, this))
        }
    }

    /**
     * Returns the newest loaded entry for the page and removes it when consume is true. With no
     * mapped id it reports FAILED on the rewarded, banner and native streams, leaves
     * interstitialState unchanged, and returns null.
     */
    fun consumeAdByPage(page: String, consume: Boolean): AdEntry? {
        val adId = pageToAdId[page]
        if (adId.isNullOrEmpty()) {
            rewardedState.value = page to LoadingState.FAILED
            bannerState.value = LoadingState.FAILED
            nativeState.value = LoadingState.FAILED
            return null
        } else {
            // getOrElse does not insert, so for an id with no list this empty list is discarded
            // and loadAd creates its own.
            val entries = adCache.getOrElse(adId) { mutableListOf() }
            entries.removeAll { it.isExpired() }
            val entry = entries.lastOrNull {
                it.isLoaded()
            }
            if (consume && entry != null) {
                entries.remove(entry)
            }
            // A pending LOADING entry keeps the list non-empty and prevents a reload. Consuming
            // the only loaded entry empties it and starts the next load right away.
            if (entries.isEmpty()) {
                loadAd(page, adId)
            }
            return entry
        }
    }

    /**
     * A single shared instance, created on first access under a lock.
     */
    companion object {
        const val defaultFlags = 0
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }
    }
}
