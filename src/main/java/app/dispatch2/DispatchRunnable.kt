package app.dispatch2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.RemoteException
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import androidx.databinding.v_2
import androidx.databinding.y_2
import androidx.lifecycle.l0_2
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.o_2
import androidx.room.q_2
import androidx.viewpager.widget.ViewPager
import androidx.work.Worker

import com.android.billingclient.api.f_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.x_2
import com.bumptech.glide.l_2
import com.dalnetec.ts.app.ui.bookstore.widget.LimitChronometer
import com.dalnetec.ts.app.ui.widget.ActOperationBannerView
import com.dalnetec.ts.app.ui.widget.BannerView
import com.dalnetec.ts.app.ui.widget.ShelfRecommendBannerView
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.internal.ads.do_
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.measurement.m0_2
import com.google.android.gms.internal.play_billing.x1

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Formatter

import app.ads.client.k2_2
import app.ads.client.m2_2
import app.ads.client.n2_2

import u0.e_2

import u4.g_2

/**
 * kind selects the branch, and target must have the type that branch casts to, or run throws
 * ClassCastException.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int) : Runnable {

    // Reads the ids of invalidated tables and resets their flags.
    fun fetchInvalidatedTables(): Set<Int> {
        val tracker = target as q_2
        val invalidated = buildSet<Int> {
            // use closes the cursor even if a read throws.
            tracker.a.m(y4.a("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The cleanup statement runs only when at least one id was read.
        if (invalidated.isNotEmpty()) {
            checkNotNull(tracker.h)
            val cleanupStatement = requireNotNull(tracker.h)
            cleanupStatement.G()
        }
        return invalidated
    }

    override fun run() {
        when (kind) {
            0 ->{


                    val checker = target as k.c_2
                    checker.a(true)
                    checker.invalidateSelf()







            }
            1 ->{

                val helper = (target as androidx.core.widget.h_2)
                    if (!helper.o) {

                        return;
                    }
                    if (helper.m) {
                        helper.m = false;
                        val starting = helper.a
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        starting.e = startTime
                        starting.g = -1L
                        starting.f = startTime
                        starting.h = 0.5f
                    }

                    val scroller = helper.a;
                    // Stops when the ramp-down time has passed or the list cannot scroll further,
                    // and does not repost.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !helper.f()) {

                        helper.o = false;
                        return;
                    }

                    // n is cleared here, so the cancel event is sent only once per scroll.
                    if (helper.n) {
                        helper.n = false;
                        // Velocity is computed in pixels per second, so we must specify the current
                        // time in order to fit with the time resolution used by the scroller.
                        val now = SystemClock.uptimeMillis();
                        val cancelEvent = MotionEvent.obtain(
                            now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        helper.c.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    if (scroller.f == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val currentTime = AnimationUtils.currentAnimationTimeMillis()
                    val value = scroller.a(currentTime)
                    val elapsed = currentTime - scroller.f
                    scroller.f = currentTime
                    // The factor 4v - 4v² peaks at 1 when v is 0.5. For example, 16 ms elapsed
                    // with d of 10 gives dx of 160.
                    val dx: Int = (elapsed
                            * (value * 4.0f + -4.0f * value * value)
                            * scroller.d).toInt();
                    helper.q.scrollListBy(dx);
                    val view: View = helper.c
                    // Reposts itself every animation frame until one of the returns above is
                    // taken.
                    view.postOnAnimation(this);

            }
            2 ->{

                val cursor = target as e_2
                cursor.o(0)

            }
            3 ->{
                val layoutRef = this.target as v_2
                synchronized(this) {
                    layoutRef.b = false
                }
                // Unregister weak listeners whose targets have been collected
                while (true) {
                    val ref = v_2.n.poll() ?: break
                    if (ref is y_2) {
                        ref.a()
                    }
                }
                // Removing the listener before adding it keeps it registered only once.
                if (!layoutRef.d.isAttachedToWindow) {
                    val root = layoutRef.d
                    val listener = v_2.o
                    root.removeOnAttachStateChangeListener(listener)
                    layoutRef.d.addOnAttachStateChangeListener(listener)
                } else {
                    if (layoutRef.e) {
                        layoutRef.k()
                    } else if (layoutRef.e()) {
                        // e stays true while d() runs, so a nested run calls k() instead of d().
                        layoutRef.e = true
                        layoutRef.d()
                        layoutRef.e = false
                    }
                }

            }
            4 ->{

                m0_2.u(target)
                SystemClock.uptimeMillis()
                throw NullPointerException()

            }
            5 ->{

                val liveData = target as l0_2
                // Swaps in l0_2.k under the lock, and the value is delivered after the lock is
                // released.
                val previous = synchronized(liveData.a) {
                    val pending = liveData.f
                    liveData.f = l0_2.k
                    pending
                }

                liveData.k(previous)
            }
            6 ->{


                val engine = target as androidx.recyclerview.widget.c0_2
                val state = engine.A
                val animator: ValueAnimator = engine.z
                // State 1 cancels the running animation first, state 2 fades from its current
                // value, and every other state returns.
                if (state != 1) {
                    if (state != 2) {
                        return
                    }
                } else {
                    animator.cancel()
                }
                engine.A = 3
                animator.setFloatValues(
                    animator.animatedValue as Float, 0f)
                animator.setDuration(500L)
                animator.start()

            }
            7 ->{

                val layoutManager = target as StaggeredGridLayoutManager
                layoutManager.b()



            }


            8 ->{



                val mDatabase = target as q_2

                // The read lock is released in finally, which also covers the early return inside
                // try.
                val lock = mDatabase.a.i.readLock()
                lock.lock()
                val invalidatedTableIds: Set<Int> = try {

                    // compareAndSet lets only one run consume each pending refresh.
                    if (!mDatabase.b() || !mDatabase.f.compareAndSet(true, false) || mDatabase.a.g().Z().t0()) {
                        return
                    }

                       val db = mDatabase.a.g().Z()
                              db.T()
                             try {
                                 // db.Q() is reached only if the fetch returns without throwing.
                                 fetchInvalidatedTables().also { db.Q() }
                             } finally {
                                 db.g0()
                             }


                } catch (e: IllegalStateException) {
                    emptySet()

                } catch (_: SQLiteException) {
                    emptySet()
                } finally {

                    lock.unlock()

                }

                if (invalidatedTableIds.isNotEmpty()) {
                    // Observers are notified after the read lock is released.
                    synchronized(mDatabase.k) {
                        for (entry in mDatabase.k) {
                            (entry.value as o_2).a(invalidatedTableIds)
                        }
                    }
                }



            }
            9 ->{



                val mViewPager = (target as ViewPager)
                mViewPager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                mViewPager.populate()

            }
            10 ->{


                val callback = (target as d2.e_2)
                callback.h = false
                callback.c()

            }
            11 ->{

                val pool = target as Worker

                try {
                    pool.e.j(pool.doWork())

                } catch (t: Throwable) {
                    // Any Throwable is caught, so pool.e always gets either a result or the error.
                    pool.e.k(t)
                }


            }
            12 ->{

                    g_2.b(b.a.a.a.a.a.b.c.h_2(this))

            }
            13 ->{

                val task = target as d3.e_2
                task.e()


            }
            14 ->{


                val animatorSet = target as e.b_2

                (animatorSet.d as ObjectAnimator).resume()


            }
            15 ->{


            h3.a.a(target as h3.a)


            }
            16 ->{

                val trackingManager = target as d4.c_2
                val imageResId = synchronized(trackingManager) {
                    // The list is copied and cleared under the lock, so entries added while
                    // sending go into the next batch. Clearing c lets a new run be scheduled.
                    val pending = ArrayList(trackingManager.b)
                    trackingManager.b.clear()
                    trackingManager.c = false
                    pending
                }
                val context: Context = trackingManager.a_3
                val album = trackingManager.c()


                if (!TextUtils.isEmpty(album)) {
                    kotlin.runCatching {

                        val listenersService = c4.a.a(context).b as g9.h_2
                        listenersService.a(album, imageResId)

                    }.onFailure { kotlinx.coroutines.c0_2.c() }
                }

            }
            17 ->{

                val client = (target as com.android.billingclient.api.v_2)
                // Reset the client state and report the error
                client.d.a = 0
                client.d.g = null
                val listener: x_2 = client.d.f

                val errorResult: f_2 = com.android.billingclient.api.y_2.k

                val logEntry: x1 = w_2.a(24,6,errorResult)

                (listener as com.elritix.data.comment.b_2).o(logEntry)

                client.a(errorResult)



            }


            18 ->{

                val manager = target as l_2
                manager.c.c(manager)

            }
            19 ->{

                val resources = target as com.bumptech.glide.load.engine.b_2

                 while (true) {
                     try {
                         resources.b(resources.c.remove() as com.bumptech.glide.load.engine.a)
                     } catch (e: InterruptedException) {
                         // Restore interrupt...
                         Thread.currentThread().interrupt()
                     }
                 }





            }
            20 ->{

                val v = target as LimitChronometer
                // Clamped at zero, and v.a is compared with the current time in seconds.
                var countTime = Math.max(v.a - System.currentTimeMillis()/1000,0L)


                if (countTime > 0) {
                    var day = 0
                    var hour: Long = 0
                    var min: Long = 0
                    var sec: Long = 0
                    // For example, 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second.
                    if (countTime >= 24 * 3600) {
                        day = (countTime / (24 * 3600)).toInt()
                        countTime -= day * 24 * 3600.toLong()
                    }
                    if (countTime >= 3600) {
                        hour = countTime / 3600
                        countTime -= hour * 3600
                    }
                    if (countTime >= 60) {
                        min = countTime / 60
                        countTime -= min * 60
                    }
                    sec = countTime

                    val sb = StringBuilder(11)
                    val formatter = Formatter(sb)
                    formatter.format("%1\$02d天%2\$02d:%3\$02d:%4\$02d", day, hour, min, sec)
                    val time = formatter.toString()
                    formatter.close()
                    val ss = SpannableStringBuilder(time)
                    if (v.b) {
                        // These offsets need every field to be two digits with a single character
                        // between fields, so they hold only while day is below 100.
                        ss.setSpan(n6.a(), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(n6.a(), 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(n6.a(), 6, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(n6.a(), 9, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    v.text = ss
                    // Reposts every second while time remains; at zero it shows the end text and
                    // stops reposting.
                    v.postDelayed(this,1000)
                } else {
                    v.text = "已结束"
                }





            }
            21 ->{



                    val act_v = target as ActOperationBannerView
                    // The next tick is posted before the checks, so the cycle keeps running while
                    // the banner is hidden or empty.
                    act_v.g.postDelayed(act_v.k, act_v.i.toLong())
                    if (!act_v.isShown || act_v.c.a.size == 0) return

                    // h keeps growing and is never wrapped here.
                    ++act_v.h
                    act_v.b.t0(act_v.h)
                    ActOperationBannerView.a(act_v,act_v.h)


            }
            22 ->{


                val v_banner  = target as BannerView
                v_banner.g.postDelayed(v_banner.k, v_banner.i.toLong())
                if (!v_banner.isShown || v_banner.c.a.size == 0) return

                ++v_banner.h
                v_banner.b.setCurrentItem(v_banner.h, true)
                BannerView.a(v_banner,v_banner.h)

            }
            23 ->{

                // Held weakly, so the loop ends without reposting once the view is collected,
                // hidden or empty.
                val shelRecommend = (target as WeakReference<*>).get() as ShelfRecommendBannerView?
                    if (shelRecommend == null || !shelRecommend.isShown || ShelfRecommendBannerView.a(shelRecommend) == 0) return

                    ShelfRecommendBannerView.b(shelRecommend, ++shelRecommend.g)
                    shelRecommend.postDelayed(shelRecommend.i, shelRecommend.h)

            }
            24 ->{

                val mediaView = target as MediaView
                // Detach the current api
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null

                // Create a new api object and initialize it again
                mediaView.mMediaViewApi =
                    DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                        .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)

            }

            26 ->{

                val holder = target as k2_2
                val onAdClosed = holder.a.a
               if(onAdClosed!=null){
                   try{

                       // A failed remote call is ignored and nothing is retried.
                       onAdClosed.n(1);
                   } catch (e : RemoteException) {
                       // Ignored
                   }
               }


            }
            27 ->{

                val holder = target as m2_2
                val onAdClosed = holder.a
                if(onAdClosed!=null){
                    try{

                        onAdClosed.n(1);
                    } catch (e : RemoteException) {
                        // Ignored
                    }
                }
            }
            28 ->{

                val holder = target as n2_2
                val onAdClosed = holder.a
                if(onAdClosed!=null){
                    try{

                        onAdClosed.Y2(Collections.emptyList());
                    } catch (e : RemoteException) {
                        // Ignored
                    }
                }
            }


            else ->{
                // A null target is allowed and does nothing; a RemoteException is logged rather
                // than thrown.
                val onAdClosed = (target as do_?)

                   if(onAdClosed!=null){
                       try{

                           onAdClosed.n(1);
                       } catch (e : RemoteException) {
                           eq.f( "#007 Could not call remote method.", e);
                       }
                   }
            }

        }

    }


    /**
     * The WeakReference keeps this runnable from holding the banner view alive.
     */
    constructor(mBannerView: ShelfRecommendBannerView?) : this(WeakReference(mBannerView), 23)






}
