/*
 * Runs one of two jobs chosen by mode, which the constructors set. Mode 0 reads an id from an x_2
 * token. Inside a synchronized block on processor.k it obtains a wrapper from processor.b, then
 * hands the wrapper and code to r_2.d outside that block. With flag false, this happens only after
 * checks on processor.f and processor.h. Mode 1 forwards a View, values read from ad.t, ad.i() and
 * the flag and code to ad.k.m.
 */
package app.worker

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.work.impl.m0_2
import androidx.work.impl.r_2
import androidx.work.impl.x_2
import androidx.work.p_2

import com.google.android.gms.internal.ads.d50

class StopWorkRunnable private constructor(
    @JvmField var mode: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any,
    @JvmField val flag: Boolean,
    @JvmField val code: Int,
) : Runnable {

    /**
     * Defaults flag to true and code to -512, so the wrapper is taken without the f and h checks.
     */
    constructor(processor: r_2, token: x_2) : this(processor, token, true, -512)

    constructor(processor: r_2, token: x_2, flag: Boolean, code: Int) : this(0, processor, token, flag, code)

    override fun run() {
        when (mode) {
            0 -> {
                val processor = target as r_2
                val token = payload as x_2
                val id = token.a.a
                if (flag) {
                    // Only the processor.b lookup runs inside the lock; r_2.d is called after it
                    // is released.
                    val wrapper: m0_2? = synchronized(processor.k) {
                        processor.b(id)
                    }
                    r_2.d(wrapper, code)
                } else {
                    // Only stop work that is not in the foreground and is still held by this token.
                    var stopping = false
                    val wrapper: m0_2? = synchronized(processor.k) {
                        // An entry here leaves the wrapper null and stopping false, so r_2.d is
                        // skipped.
                        if (processor.f.get(id) != null) {
                            p_2.a()
                            null
                        } else {
                            // A missing set, or a set without this token, also yields null and
                            // skips r_2.d.
                            val runs = processor.h.get(id) as Set<*>?
                            if (runs == null || !runs.contains(token)) {
                                null
                            } else {
                                stopping = true
                                processor.b(id)
                            }
                        }
                    }
                    // stopping is set inside the lock and read after it, so r_2.d runs only when
                    // processor.b was actually called.
                    if (stopping) {
                        r_2.d(wrapper, code)
                    }
                }
                // Reached on every mode-0 path, whether or not anything was handed to r_2.d.
                p_2.a()
                p_2.b("StopWorkRunnable")
            }

            else -> {
                // Any mode other than 0 lands here, and target and payload must be a d50 and a
                // View or these casts throw ClassCastException.
                val ad = target as d50
                val view = payload as View
                val adView: View = ad.t.U()
                val assets = ad.t.c0()
                val clickables = ad.t.d0()
                val scaleType: ImageView.ScaleType = ad.i()
                ad.k.m(view, adView, assets, clickables, flag, scaleType, code)
            }

        }

    }


    /**
     * Selects mode 1; a FrameLayout satisfies the View cast in that branch.
     */
    constructor(
        ad: d50, view: FrameLayout, flag: Boolean,
        code: Int,
    ) : this(1, ad, view, flag, code)
}
