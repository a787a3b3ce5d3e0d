package group.deny.ad.manager

import android.content.Context
import android.text.format.DateUtils
import androidx.work.impl.f0_2
import com.google.android.gms.ads.MobileAds
import group.deny.ad.admob.AdManager
import group.deny.ad.core.AdsRepository
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * Adds an app-wide ads config fetch and guards the one-time Mobile Ads SDK setup. adsRepository is
 * lateinit, so it must be assigned before any value reaches adStatusSubject or registerContext
 * runs.
 */
object AdmobManager {
    var initialized = false
    lateinit var adsRepository: AdsRepository
    val adManager: Lazy<AdManager> = lazy { AdManager() }
    private val adStatusSubject: PublishSubject<Boolean> = f0_2.n("create(...)")

    init {
        // The emitted Boolean is ignored. Any emission leads to fetchAdsConfig(); a failed fetch
        // is dropped, so the next emission fetches again.
        adStatusSubject
            .flatMapCompletable { _: Boolean ->
                adsRepository.fetchAdsConfig().ignoreElement().onErrorComplete()
            }.subscribe()
    }

    val contextSubject = PublishSubject.create<Int>()

    /** The name the stores' builder (RepositoryProvider) gives adsRepository. */
    var repository: AdsRepository
        get() = adsRepository
        set(value) {
            adsRepository = value
        }

    /** Takes the current user's ids; each one reaches contextSubject, which refreshes the configs. */
    val userIdObserver: Observer<Int> get() = contextSubject

    /** True until the stores' builder has subscribed userIdObserver to the user id stream. */
    var awaitingUserId = true

    fun notifyAdsReady() {
        val updateTime = adsRepository.getAdsConfigUpdateTime()
        if (DateUtils.isToday(updateTime)) {
            System.currentTimeMillis()
        }
        // Emits true whatever the config update time is.
        adStatusSubject.onNext(true)
    }

    fun registerContext(context: Context) {
        // One-time Mobile Ads SDK initialization. The flag check and the flag set share one
        // lock, so only one of several concurrent callers initializes.
        var shouldInitialize = false
        synchronized(this) {
            if (!initialized) {
                initialized = true
                shouldInitialize = true
            }
        }
        if (shouldInitialize) {
            MobileAds.initialize(context)
        }
        // Runs on every call, even when SDK setup was skipped.
        adManager.value.attachContext(context)
        contextSubject.doOnNext { notifyAdsReady() }.subscribe()
    }
}
