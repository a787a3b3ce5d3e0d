package group.deny.ad.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Takes banner load results from AdMob and records each one in the per-banner stateHolder and in
 * the owner's shared bannerState.
 */
class AdmobBannerListener(
    adUnitId: String,
    page: String,
    private val stateHolder: SingleLoadingState,
    private val owner: AdManager,
    private val adView: AdView
) : AdListener() {
    override fun onAdLoaded() {
        LoadingState.LOADED.also {
            stateHolder.state = it

            AdmobAdCustomView(owner.context)
                .apply {
                    this.adView = this@AdmobBannerListener.adView
                }

            // Assigns only when the state actually differs, so a repeat result writes nothing to
            // bannerState.
            if (owner.bannerState.value != it) owner.bannerState.value = it
        }
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        LoadingState.FAILED.also {
            stateHolder.state = it
            if (owner.bannerState.value != it) owner.bannerState.value = it
        }
    }
}
