package group.deny.ad.manager

import android.content.Context
import android.os.RemoteException
import android.text.format.DateUtils
import androidx.work.impl.f0_2
import com.google.android.gms.ads.internal.client.zzff
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.he_2
import com.google.android.gms.internal.ads.id_2
import com.google.android.gms.internal.ads.qj_2
import com.google.android.gms.internal.ads.zp
import group.deny.ad.admob.AdManager
import group.deny.ad.core.AdsRepository
import io.reactivex.internal.functions.d_2
import io.reactivex.internal.operators.observable.k_2
import io.reactivex.subjects.f_2
import l8.n_2
import app.ads.client.a1_2
import app.ads.client.e2_2
import app.ads.client.f2_2
import app.ads.client.g2_2
import app.ads.client.q_2

/**
 * Adds an app-wide ads config fetch and guards the one-time Mobile Ads SDK setup. adsRepository is
 * lateinit, so it must be assigned before any value reaches adStatusSubject or registerContext
 * runs.
 */
object AdmobManager {
    var initialized = false
    lateinit var adsRepository: AdsRepository
    private val adManager by lazy { AdManager() }
    private val adStatusSubject: f_2<Boolean> = f0_2.n("create(...)")

    init {
        // The emitted Boolean is ignored. Any emission leads to fetchAdsConfig().
        adStatusSubject
            .b { _: Boolean ->
                adsRepository.fetchAdsConfig().e()
            }.e()
    }

    val contextSubject = f_2<Int>()

    private fun notifyAdsReady() {
        val updateTime = adsRepository.adsConfigUpdateTime
        if (DateUtils.isToday(updateTime)) {
            System.currentTimeMillis()
        }
        // Emits true whatever the config update time is.
        adStatusSubject.onNext(true)
    }

    fun registerContext(context: Context) {
        // One-time Mobile Ads SDK initialization
        val client = g2_2.c()
        var shouldInitialize = false
        // The flag check and the flag set share one lock, so only one of several concurrent
        // callers gets shouldInitialize = true.
        synchronized(client.b) {
            if (!client.c && !client.d) {
                client.c = true
                shouldInitialize = true
            }
        }
        if (shouldInitialize) {
            synchronized(client.e) {
                try {
                    client.b(context)
                    (client.g as a1_2).V0(f2_2(client))
                    (client.g as a1_2).q2(qj_2())
                    val configuration = client.i as n_2
                    // The configuration is forwarded only when either value differs from -1.
                    if (configuration.a != -1 || configuration.b != -1) {
                        try {
                            (client.g as a1_2).P2(zzff(configuration))
                        } catch (e: RemoteException) {
                            eq.a
                        }
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is swallowed, so the remaining setup below still runs.
                    eq.a
                }
                id_2.a(context)
                // Uses an executor only when both flags are true. Otherwise setup runs
                // synchronously, still holding client.e's lock.
                if ((he_2.a.i() as Boolean) && (q_2.d.c.a(id_2.p9) as Boolean)) {
                    eq.b("Initializing on bg thread")
                    zp.a.execute(e2_2(client, context, 0))
                } else if ((he_2.b.i() as Boolean) && (q_2.d.c.a(id_2.p9) as Boolean)) {
                    zp.b.execute(e2_2(client, context, 1))
                } else {
                    eq.b("Initializing on calling thread")
                    client.e(context)
                }
            }
        }
        // Runs on every call, even when SDK setup was skipped.
        adManager.attachContext(context)
        k_2(contextSubject, { _: Int -> notifyAdsReady() }, d_2.d, d_2.c).g()
    }
}
