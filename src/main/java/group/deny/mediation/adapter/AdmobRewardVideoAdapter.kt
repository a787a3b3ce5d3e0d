/*
 * Adapts a Pangle rewarded video to an AdMob-style mediation rewarded ad. loadRewardedAd checks
 * the context and placement id, initializes the shared Pangle SDK holder if needed, and requests
 * an ad with adLoadListener. On success, the listener stores the ad, attaches the interaction
 * listener and passes the adapter to the stored load callback. The RewardedAdCallback returned
 * from that call then receives every playback event. showAd plays only after a successful load,
 * and closing the ad clears it, so each display needs a fresh load.
 */
package group.deny.mediation.adapter

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import java.util.concurrent.atomic.AtomicBoolean
import mediation.AdapterConfiguration
import mediation.InitializationCallback
import mediation.MediationAdapter
import mediation.MediationRewardedAd
import mediation.RewardedAdCallback
import mediation.VersionInfo
import pangle.PangleSdkHolder
import reward.AdPresentationEvent

class AdmobRewardVideoAdapter : MediationAdapter(), MediationRewardedAd {

    private var loadCallback: MediationAdLoadCallback<MediationRewardedAd, RewardedAdCallback>? = null
    private var adCallback: RewardedAdCallback? = null
    /**
     * Set true on a successful load and false on load error or ad close; showAd requires it
     * together with a non-null rewardVideoAd.
     */
    private val adLoaded = AtomicBoolean(false)
    private var rewardVideoAd: TTRewardVideoAd? = null
    private val rewardInteractionListener = RewardInteractionListener()
    private val adLoadListener = AdLoadListener()

    /**
     * Needs at least four dot-separated integer parts; fewer parts or non-numeric text throws.
     */
    override fun getSDKVersionInfo(): VersionInfo {
        val versionString = TTAdSdk.getAdManager().sdkVersion
        val versionParts = versionString.split(".")
        val major = versionParts[0].toInt()
        val minor = versionParts[1].toInt()
        val micro = versionParts[2].toInt() * 100 + versionParts[3].toInt()
        return VersionInfo(major, minor, micro)
    }

    override fun getVersionInfo(): VersionInfo {
        return getSDKVersionInfo()
    }

    /**
     * Only checks for a null context; the Pangle SDK itself is initialized lazily on the first
     * load.
     */
    override fun initialize(
        context: Context?,
        callback: InitializationCallback?,
        configurations: MutableList<AdapterConfiguration>?
    ) {
        if (context == null) {
            callback?.onFailure("Pangle SDK requires an Activity context to initialize")
            return
        }
        callback?.onSuccess()
    }

    /**
     * Uses the fixed PLACEMENT_ID, deep links and vertical orientation, and stores no load
     * callback, so results reach only a callback kept by an earlier loadRewardedAd.
     */
    fun loadAd(context: Context) {
        if (!PangleSdkHolder.isInitialized()) {
            PangleSdkHolder.initialize(context)
        }
        val config = AdSlot.Builder()
            .setCodeId(PLACEMENT_ID)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .setOrientation(1)
            .build()
        PangleSdkHolder.adManager()
            .createAdNative(context.applicationContext)
            .loadRewardVideoAd(config, adLoadListener)
    }

    override fun loadRewardedAd(
        configuration: MediationRewardedAdConfiguration,
        mediationAdLoadCallback: MediationAdLoadCallback<MediationRewardedAd, RewardedAdCallback>
    ) {
        val context = configuration.context
        if (context == null) {
            mediationAdLoadCallback.onFailure(AdError(-1, "Pangle SDK requires an context to load ads.", "Pangle SDK"))
            return
        }

        val serverParameters = configuration.serverParameters

        // Defaults to an empty string, so a missing key fails the emptiness check below.
        val placementId = serverParameters.getString("parameter", "")

        if (placementId.isNullOrEmpty()) {
            mediationAdLoadCallback.onFailure(AdError(-1, "Ads placement id is empty.", "Pangle SDK"))
            return
        }

        // Stored only after both checks pass, so early failures go straight to the given callback
        // and leave any earlier one in place.
        loadCallback = mediationAdLoadCallback

        if (!PangleSdkHolder.isInitialized()) {
            PangleSdkHolder.initialize(context)
        }

        val adNative = PangleSdkHolder.adManager().createAdNative(context.applicationContext)

        // Both extras default to true, giving deep link support and vertical orientation when
        // absent.
        val deeplink = configuration.mediationExtras.getBoolean("deeplink", true)
        val vertical = configuration.mediationExtras.getBoolean("vertical", true)

        // Orientation: 1 = vertical, 2 = horizontal
        adNative.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(deeplink)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(if (vertical) 1 else 2)
                .build(),
            adLoadListener
        )
    }

    /**
     * Returns silently when the context is not an Activity or no loaded ad is held.
     */
    override fun showAd(context: Context) {
        if (context is Activity) {
            if (rewardVideoAd != null && adLoaded.get()) {
                rewardVideoAd?.showRewardVideoAd(context)
            }
        }
    }

    inner class AdLoadListener : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, message: String?) {
            adLoaded.set(false)
            // A null message is reported as an empty string.
            loadCallback?.onFailure(AdError(code, message ?: "", "Pangle SDK"))
        }

        override fun onRewardVideoCached() {
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
            adLoaded.set(true)
            rewardVideoAd = ad
            rewardVideoAd?.setRewardAdInteractionListener(rewardInteractionListener)
            // The callback returned by onSuccess becomes the target of all later interaction
            // events.
            adCallback = loadCallback?.onSuccess(this@AdmobRewardVideoAdapter)
        }
    }

    inner class RewardInteractionListener : TTRewardVideoAd.RewardAdInteractionListener {
        override fun onAdShow() {
            adCallback?.onAdOpened()
            adCallback?.onVideoStart()
        }

        override fun onAdVideoBarClick() {
            adCallback?.onAdClicked()
        }

        override fun onAdClose() {
            adCallback?.onAdClosed()
            // Clearing the ad and the flag makes showAd a no-op until the next successful load.
            rewardVideoAd = null
            adLoaded.set(false)
        }

        override fun onVideoComplete() {
            adCallback?.onVideoComplete()
        }

        override fun onVideoError() {
            adCallback?.onAdFailedToShow(AdError(-1, "Pangle Rewarded Video Failed to show!", "Pangle SDK"))
        }

        /**
         * A reward is forwarded only when rewardVerify is true; unverified completions report
         * nothing.
         */
        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
            if (rewardVerify) {
                adCallback?.onUserEarnedReward(RewardItem(rewardAmount, rewardName))
            }
        }

        override fun onSkippedVideo() {
            // no op
        }

        class RewardItem(
            private val rewardAmount: Int,
            private val rewardName: String?
        ) : AdPresentationEvent {
            /**
             * A null reward name becomes an empty type string.
             */
            override fun getType(): String = rewardName ?: ""
            override fun amount(): Int = rewardAmount
        }
    }

    companion object {
        private const val PLACEMENT_ID = "YOUR_PANGLE_CODE_ID"
    }
}
