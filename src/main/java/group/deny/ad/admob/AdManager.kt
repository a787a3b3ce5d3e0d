package group.deny.ad.admob

import android.content.Context
import android.os.RemoteException
import android.os.SystemClock
import androidx.lifecycle.q0_2
import com.dalnetec.ts.app.ui.bookdetail.Function1Adapter
import com.dalnetec.ts.app.ui.welfare.WelfareConsumer
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.bq
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.fo
import com.google.android.gms.internal.ads.ha0
import com.google.android.gms.internal.ads.he_2
import com.google.android.gms.internal.ads.id_2
import com.google.android.gms.internal.ads.ja0
import com.google.android.gms.internal.ads.xg_2
import com.google.android.gms.internal.ads.zp
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.manager.AdmobManager
import io.reactivex.internal.operators.flowable.b1_2
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.subscribers.LambdaSubscriber
import kotlin.LazyThreadSafetyMode
import app.ads.client.a2_2
import app.ads.client.b2_2
import app.ads.client.q_2
import app.ads.client.v2_2
import xf.AdConfig

/**
 * AdMob 广告管理器：按广告位加载、缓存广告，并输出加载状态。
 */
class AdManager {
    var isPaused = false

    val adConfigs by lazy { listOf<AdConfig>() }
    private lateinit var context: Context

    val adCache = LinkedHashMap<String, MutableList<AdEntry>>()
    private val pageToAdId = LinkedHashMap<String, String>()
    private var configSubscription: LambdaSubscriber<*>? = null
    private val disposables = io.reactivex.disposables.a()
    val interstitialState = q0_2<LoadingState>()
    val rewardedState = q0_2<Pair<String, LoadingState>>()
    val bannerState = q0_2<LoadingState>()
    val nativeState = q0_2<LoadingState>()

    private var configList = listOf<AdConfig>()

    fun attachContext(context: Context) {
        // Only the first call takes effect; later calls keep the first context and leave the
        // existing subscription in place.
        if (!::context.isInitialized) {
            this.context = context
            isPaused = false
            configSubscription?.let { disposables.a(it) }
            val configFlow = (AdmobManager.adsRepository as AdsDataRepository).getAllConfigFlow()
            val mapped = b1_2(configFlow, Function1Adapter(19, { configs: List<AdConfig> ->
                configList = configs
                // If two configs share a placement, the later one's adId wins in this map.
                mapOf(*configs.map { it.placement to it.adId }.toTypedArray())
            }), 1).e(mg.c_2.a())
            val subscription = p_2(
                mapped,
                WelfareConsumer(25, { adIds: Map<String, String> ->
                    pageToAdId.putAll(adIds)
                }),
                io.reactivex.internal.functions.d_2.d,
                io.reactivex.internal.functions.d_2.c
            ).f()
            configSubscription = subscription as LambdaSubscriber<*>
            disposables.b(subscription)
        }
    }

    fun maybeLoadAd(config: AdConfig) {
        val now = System.currentTimeMillis()
        // Skip while still inside the cache window. For example, cacheSeconds 30 and fetchedAt 10
        // 000 ms ago gives 10 000 < 30 000, so nothing is loaded. A cacheSeconds of zero or less
        // disables this check.
        if (config.cacheSeconds > 0 && now - config.fetchedAt < config.cacheSeconds * 1000L) return
        // defaultFlags is 0, so this passes for any nonzero enabledFlag, including negative
        // values.
        if (config.enabledFlag < defaultFlags || config.enabledFlag > 0) {
            // The cache is looked up through the placement's mapped adId. An unmapped placement
            // finds an empty list and goes on to load.
            val oldEntries = adCache[pageToAdId[config.placement]] ?: mutableListOf()
            if (!oldEntries.any { it.isLoaded() }) {
                loadAd(config.placement, config.adId)
            }
        }
    }

    /**
     * At most one entry per adId is kept in flight. Expired and failed entries are pruned first,
     * and a new request starts only when nothing remains.
     */
    fun loadAd(placement: String, adId: String) {
        when (placement) {
            "book_store", "detail", "reader_bottom_native", "reader_fullscreen_native" -> {
                // Pruning FAILED entries here is what lets a failed load be retried. A LOADING
                // placeholder blocks a second request.
                val entries = adCache.getOrPut(adId) { mutableListOf() }
                entries.removeAll { it.isExpired() }
                if (entries.size < 1) {
                    var nativeEntry: NativeEntry? = null
                    // The placeholder is cached before the request starts, so calls made while it
                    // is pending see a non-empty list.
                    LoadingState.LOADING.let { oldState ->
                        NativeEntry(oldState, SystemClock.elapsedRealtime()).also {
                            it.ad = null
                            entries.add(it)
                            nativeEntry = it
                        }
                    }
                    nativeState.i(LoadingState.LOADING)
                    val videoOptions = com.bumptech.glide.load.engine.k_2().apply {
                        a = true
                        b = false
                        c = false
                    }
                    val nativeAdOptions = x8.c_2().apply {
                        a = false
                        b = 0
                        c = false
                        d = 2
                        e = videoOptions
                        f = false
                        g = false
                        h = 0
                    }
                    // Without an attached context the LOADING placeholder stays in the cache until
                    // it expires after 50 minutes.
                    if (::context.isInitialized) {
                        val builder = l8.c_2(context, adId)
                        try {
                            builder.b.V3(xg_2(g8.i_2(placement, adId, nativeEntry, this), 1))
                        } catch (e: RemoteException) {
                            eq.a
                        }
                        builder.b(ha0(placement, adId, this, nativeEntry))
                        builder.c(nativeAdOptions)
                        val adLoader = builder.a()
                        val request = b2_2(m3.f_2(14, 0).b as a2_2)
                        val loaderContext = adLoader.a
                        id_2.a(loaderContext)
                        // When both checks are true the request is handed to the executor and the
                        // method returns. Otherwise it is issued directly below.
                        if (he_2.c.i() as Boolean) {
                            if (q_2.d.c.a(id_2.q9) as Boolean) {
                                zp.b.execute(c5.a(adLoader, request, 9))
                                return
                            }
                        }
                        try {
                            adLoader.b.y1(v2_2.a(loaderContext, request))
                        } catch (e: RemoteException) {
                            eq.a
                        }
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
                    bannerState.i(LoadingState.LOADING)
                    // Requires attachContext to have run first. Reading an uninitialized lateinit
                    // context throws.
                    val adView = AdView(context)
                    // Screen width in dp, for example 1080 px / 2.75 density gives 392.
                    val adWidth = (context.resources.displayMetrics.widthPixels.toFloat() / context.resources.displayMetrics.density).toInt()
                    // 按当前方向计算锚定自适应横幅尺寸
                    l8.f_2.i
                    bq.b
                    val resources = (context.applicationContext ?: context).resources
                    val displayMetrics = resources?.displayMetrics
                    // Height in dp. -1 marks unavailable resources and selects the fallback size.
                    val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                        Math.round(displayMetrics.heightPixels / displayMetrics.density)
                    } else {
                        -1
                    }
                    val adSize = if (screenHeight == -1) {
                        l8.f_2.k
                    } else {
                        // The result is clamped to 50..90 dp. For example, a width of 392 and
                        // height of 851 give maxHeight min(90, 128) = 90. Then round(392 / 320 ×
                        // 50) = 61, which stays 61.
                        val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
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
                        l8.f_2(adWidth, height)
                    }
                    adSize.d = true
                    adView.setAdSize(adSize)
                    adView.setAdUnitId(adId)
                    adView.b()
                    adView.setAdListener(BannerAdListener(placement, adId, bannerEntry, this, adView))
                    adView.a(l8.e_2(m3.f_2(14, 0)))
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
                val entries = adCache.getOrPut(adId) { mutableListOf() }
                entries.removeAll { it.isExpired() }
                // Any remaining entry, loaded or still loading, stops a new interstitial request.
                // interstitialState is not updated on this path.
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
                    t8.a.a(
                            context,
                            adId,
                        l8.e_2(m3.f_2(14, 0)),
                            ja0(placement, adId, interstitialEntry))
                }
            }
            else -> {
                // Unlisted placements load only if the config list marks them adType 2, using that
                // config's adId rather than the argument.
                configList.firstOrNull {
                    it.placement == placement && it.adType == 2
                }?.let {
                    loadRewardedAd(placement, it.adId)
                }
            }
        }
    }

    fun loadRewardedAd(placement: String, adId: String) {
        val entries = adCache.getOrPut(adId) { mutableListOf() }
        entries.removeAll { it.isExpired() }
        // Same rule as the other formats: one live entry per adId.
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
            // The placement is paired with the state so observers can tell rewarded slots apart.
            rewardedState.i(placement to LoadingState.LOADING)
            fo.a(
                    context,
                    adId,
                l8.e_2(m3.f_2(14, 0)),
                    RewardedAdLoadListener(placement, adId, entry, this))
        }
    }

    /**
     * An unknown page reports FAILED on the rewarded, banner and native states, but not on
     * interstitialState.
     */
    fun consumeAdByPage2(page: String, consume: Boolean): AdEntry? {
        val adId = pageToAdId[page]
        if (adId.isNullOrEmpty()) {
            rewardedState.i(page to LoadingState.FAILED)
            bannerState.i(LoadingState.FAILED)
            nativeState.i(LoadingState.FAILED)
            return null
        } else {
            // getOrElse does not insert, so for an uncached adId the pruning acts on a throwaway
            // list and loadAd creates the real one.
            val entries = adCache.getOrElse(adId) { mutableListOf() }
            entries.removeAll { it.isExpired() }
            // Picks the most recently added loaded entry. Without consume it stays cached.
            val entry = entries.lastOrNull {
                it.isLoaded()
            }
            if (consume && entry != null) {
                entries.remove(entry)
            }
            // Reloads once the list is empty, after consuming the last entry or when nothing was
            // cached.
            if (entries.isEmpty()) {
                loadAd(page, adId)
            }
            return entry
        }
    }

    companion object {
        const val defaultFlags = 0
        /**
         * SYNCHRONIZED ensures a single instance even when first accessed from several threads.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }
    }
}
