package group.deny.ad.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Keeps a loaded rewarded ad and publishes each load result to owner.rewardedState as an
 * (adUnitId, state) pair.
 */
class AdmobLoadCallback(
    private val adUnitId: String,
    page: String,
    private val stateHolder: RewardedAdHolder,
    private val owner: AdManager
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        stateHolder.ad = ad
        // The holder's ad and state are set before rewardedState is assigned, so an observer of it
        // finds them filled in.
        owner.rewardedState.value = adUnitId to LoadingState.LOADED.also { stateHolder.state = it }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        owner.rewardedState.value = adUnitId to LoadingState.FAILED.also { stateHolder.state = it }
    }
}
