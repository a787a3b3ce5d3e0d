package com.google.android.gms.ads.nonagon.signalgeneration

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The ads SDK's query-signal generator. The ad service is not rebuilt here: it gathers no
 * signals, so every request's signals are empty.
 */
open class b_2(@JvmField val c: Context?) {

    /** Starts gathering the signals of an ad request for the given format. */
    fun Y3(context: Context?, adUnitId: Any?, format: String?, request: Any?, extras: Any?): SignalRequest = SignalRequest()

    class SignalRequest {
        @JvmField
        val O = Signals()
    }

    class Signals {
        /** The gathered signals. */
        fun d(): ListenableFuture<String> = Futures.immediateFuture("")
    }
}
