package group.deny.ad.admob

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/** A cached rewarded ad for one ad unit; ad stays null until it loads. */
class RewardedAdHolder(state: LoadingState, loadedAt: Long) : AdEntry(state, loadedAt) {
    var ad: RewardedAd? = null
}

/** A cached interstitial ad for one ad unit; ad stays null until it loads. */
class InterstitialAdState(state: LoadingState, loadedAt: Long) : AdEntry(state, loadedAt) {
    var ad: InterstitialAd? = null
}

/** A banner request for one ad unit; the banner view itself holds the ad. */
class SingleLoadingState(state: LoadingState, loadedAt: Long) : AdEntry(state, loadedAt)
