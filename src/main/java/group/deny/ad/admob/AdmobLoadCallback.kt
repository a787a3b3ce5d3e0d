package group.deny.ad.admob

import com.google.android.gms.internal.ads.fo

class AdmobLoadCallback(
    private val adUnitId: String,
    page: String,
    private val stateHolder: RewardedAdHolder,
    private val owner: AdManager
) : t8.b_2() {
    override fun f(o: Any) {
        // The cast comes first, so an object that is not an fo throws before any state changes.
        stateHolder.ad = o as fo
        owner.rewardedState.i(adUnitId to LoadingState.LOADED.also { stateHolder.state = it })
    }

    override fun e(error: l8.h_2) {
        // Pairs the unit id with the state so rewardedState can tell units apart; the holder is
        // updated first.
        owner.rewardedState.i(adUnitId to LoadingState.FAILED.also { stateHolder.state = it })
    }
}
