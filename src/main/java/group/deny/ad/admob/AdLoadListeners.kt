package group.deny.ad.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Stores a loaded native ad in its cache entry and reports LOADED on the manager's native state.
 */
class NativeAdLoadedListener(
    val placement: String,
    val adId: String,
    private val entry: NativeEntry,
    private val owner: AdManager,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        entry.nativeAd = nativeAd
        val state = LoadingState.LOADED
        entry.updateState(state)
        // Writes only on a change, so observers are not notified again when already loaded.
        if (owner.nativeState.value != state) {
            owner.nativeState.value = state
        }
    }
}

/**
 * Marks a native entry FAILED when its load fails, so the next request may retry it.
 */
class NativeAdFailedListener(
    val placement: String,
    val adId: String,
    private val owner: AdManager,
    private val entry: NativeEntry,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        val state = LoadingState.FAILED
        entry.updateState(state)
        if (owner.nativeState.value != state) {
            owner.nativeState.value = state
        }
    }
}

/**
 * Stores a loaded interstitial ad in its cache entry, or marks the entry FAILED.
 */
class InterstitialAdLoadListener(
    val placement: String,
    val adId: String,
    private val entry: InterstitialAdState,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        entry.ad = ad
        entry.state = LoadingState.LOADED
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        entry.state = LoadingState.FAILED
    }
}
