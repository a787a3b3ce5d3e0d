package group.deny.ad.admob

import com.google.android.gms.ads.AdView

class AdmobBannerListener(
    adUnitId: String,
    page: String,
    private val stateHolder: AdLoadingStateHolder,
    private val owner: AdManager,
    private val adView: AdView
) : l8.b_2() {
    override fun d() {
        LoadingState.LOADED.also {
            stateHolder.state = it

            AdmobAdCustomView(owner.context)
                .apply {
                    this.adView = this@AdmobBannerListener.adView
                }

            // bannerState gets i(it) only when d() differs, so an equal state is not pushed again.
            if (owner.bannerState.d() != it) owner.bannerState.i(it)
        }
    }

    /**
     * The holder always becomes FAILED, even when bannerState already holds that state.
     */
    override fun b(p0: l8.h_2) {
        LoadingState.FAILED.also {
            stateHolder.state = it
            if (owner.bannerState.d() != it) owner.bannerState.i(it)
        }
    }
}
