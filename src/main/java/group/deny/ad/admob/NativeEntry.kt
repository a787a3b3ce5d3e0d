package group.deny.ad.admob

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A cached native ad for one ad unit, with its load state; nativeAd stays null until it loads.
 */
class NativeEntry(state: LoadingState, loadedAt: Long) : AdEntry(state, loadedAt) {
    var nativeAd: NativeAd? = null

    fun updateState(newState: LoadingState) {
        state = newState
    }
}
