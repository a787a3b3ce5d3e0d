/*
 * The constructor chosen sets type and fills the untyped data and holder fields. Each method casts
 * those fields to the types its role needs, so calling a method on an instance built for another
 * role throws ClassCastException. The no-arg form caches availability results for getCachedId, and
 * the Handler form serves dispatchResult. The load-callback, visibility and continuation methods
 * expect holder and data to be set through the three-argument constructor. getInstance keeps one
 * lazily built Context-based instance.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import android.util.SparseIntArray
import android.view.View
import androidx.activity.result.l_2
import androidx.work.impl.model.v_2
import app.account.BindOrLoginEmailViewModel
import app.api.ApiService
import app.availability.AvailabilityChecker
import app.availability.AvailabilityWatcher
import app.availability.DefaultAvailabilityChecker
import app.chapter.ChapterReadyEvent
import app.events.ResultRunnable
import app.handlers.CodeRunnable
import app.impression.VisibilityTracker
import app.refs.ValueHolder
import app.render.BatchSubscribeLogViewModel
import app.render.DynamicRenderer
import app.render.VisibilityListener
import app.render.VisibleArea
import app.services.ServiceClient
import app.store.LocalStore
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.engine.g0_2
import com.google.android.gms.internal.play_billing.b0_2
import com.google.android.gms.measurement.internal.t2
import com.elritix.common.network.ApiClient
import tasks.SuccessContinuation
import tasks.Task
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation whose [type] selects what [data] and [holder] hold.
 */
class Dispatcher : BatchSubscribeLogViewModel, d_2, SuccessContinuation {
    /**
     * The constructors set this role marker to 0 (Context), 6 (no-arg), 7 (measurement), 10
     * (ApiClient), or to the argument given. In this class only toString reads it.
     */
    @JvmField
    val type: Int
    @JvmField
    var data: Any? = null
    @JvmField
    var holder: Any? = null

    /**
     * Keeps the application context rather than the given one, and gives data a watcher that
     * references this instance. Any exception is swallowed, which can leave data null.
     */
    constructor(context: Context) {
        type = 0
        try {
            holder = context.applicationContext
            if (data == null) {
                data = AvailabilityWatcher(this)
            }
        } catch (e: Throwable) {
            // initialisation failures are ignored
        }
    }

    /**
     * Posts to the Handler in holder. A zero resultCode posts a ResultRunnable carrying the
     * result's value; any other code posts a CodeRunnable carrying that code.
     */
    fun dispatchResult(result: BindOrLoginEmailViewModel) {
        val code = result.resultCode
        if (code == 0) {
            (holder as Handler).post(ResultRunnable(this, data as l_2, result.value, 2))
        } else {
            (holder as Handler).post(CodeRunnable(this, data as l_2, code, 3))
        }
    }

    /**
     * Looks up the client's required version in the SparseIntArray cache, where -1 means there is
     * no entry. On a miss it takes a 0 from any higher cached version, or else asks the checker in
     * holder, and then caches the answer under the required version. Example: with cache {12: 0}
     * and required version 10, the result is 0 without a checker call, and 10 is then stored as 0.
     */
    fun getCachedId(context: Context, client: ServiceClient): Int {
        b0_2.m(context)
        b0_2.m(client)
        val minVersion = client.requiredVersion()
        val cachedIds = data as SparseIntArray
        var result = cachedIds.get(minVersion, -1)
        if (result == -1) {
            // a newer version already known as available counts as available
            result = -1
            for (j in 0 until cachedIds.size()) {
                val key = cachedIds.keyAt(j)
                if (key > minVersion && cachedIds.get(key) == 0) {
                    result = 0
                    break
                }
            }
            if (result == -1) {
                result = (holder as AvailabilityChecker).check(context, minVersion)
            }
            cachedIds.put(minVersion, result)
        }
        return result
    }

    constructor(holder: Any?, data: Any?, type: Int) {
        this.type = type
        this.holder = holder
        this.data = data
    }

    override fun toString(): String {
        return when (type) {
            9 -> "Factory[type=" + (data as Class<*>).name + ",adapter=" + (holder as androidx.databinding.d_2) + "]"
            else -> super.toString()
        }
    }

    /**
     * Forwards the failure only while the generator's current load data is this exact
     * ChapterReadyEvent (an identity check). Callbacks from a load the generator has moved past
     * are dropped.
     */
    override fun c(e1: Exception) {
        val generator = holder as g0_2
        val loadData = data as ChapterReadyEvent
        val current = generator.f
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            generator.b.a(generator.g, e1, fetcher, fetcher.d())
        }
    }

    /**
     * The reported flag is set only after the listener runs. With no listener the flag stays
     * false, so the tracker's start, finish and commit for this position repeat on every later
     * call.
     */
    override fun onItemVisible(view: View, area: VisibleArea) {
        if (((data as VisibilityTracker).reported as AtomicBoolean).get()) {
            return
        }
        val renderer = holder as DynamicRenderer
        renderer.owner.tracker.markStarted(renderer.position)
        renderer.owner.tracker.markFinished(renderer.position)
        renderer.owner.tracker.commit()
        val listener = (data as VisibilityTracker).listener as VisibilityListener? ?: return
        listener.onVisible(renderer.item, area)
        ((data as VisibilityTracker).reported as AtomicBoolean).getAndSet(true)
    }

    /**
     * Both branches return b0_2.w(null). Only non-null settings first run the calls on the core
     * object unwrapped from holder, with data passed as the Executor.
     */
    override fun then(settings: Any?): Task {
        val result: Task
        if (settings == null) {
            result = b0_2.w(null)
        } else {
            val core = ((holder as v_2).c as ValueHolder).value as com.google.firebase.crashlytics.internal.common.l_2
            com.google.firebase.crashlytics.internal.common.l_2.b(core)
            core.m.p(null, data as Executor)
            core.q.d(null)
            result = b0_2.w(null)
        }
        return result
    }

    /**
     * Uses the same staleness check as c. A non-null result whose fetcher's d() passes the
     * strategy check is stored in generator.e before generator.b.d() runs. A null or rejected
     * result goes to generator.b.c with the source key instead.
     */
    override fun f(o1: Any?) {
        val generator = holder as g0_2
        val loadData = data as ChapterReadyEvent
        val current = generator.f
        if (current != null && current === loadData) {
            val strategy = generator.a.p
            if (o1 != null && strategy.a(loadData.fetcher.d())) {
                generator.e = o1
                generator.b.d()
            } else {
                val fetcher = loadData.fetcher
                generator.b.c(loadData.sourceKey, o1, fetcher, fetcher.d(), generator.g)
            }
        }
    }

    constructor(data: l_2, type: Int, holder: Handler) {
        this.type = type
        this.data = data
        this.holder = holder
    }

    constructor(client: ApiClient) {
        type = 10
        data = client
        holder = client.create(ApiService::class.java)
    }

    constructor(measurement: t2) {
        type = 7
        holder = measurement
    }

    /**
     * Type 5 gets a string and an ArrayList; every other value gets an AtomicReference and a new
     * LocalStore.
     */
    constructor(type: Int) {
        this.type = type
        if (type != 5) {
            data = AtomicReference<Any?>()
            holder = LocalStore()
            return
        }
        data = ""
        holder = ArrayList<Any?>()
    }

    constructor() {
        val checker = DefaultAvailabilityChecker.instance
        type = 6
        data = SparseIntArray()
        holder = checker
    }

    /**
     * Pushes progress and the finished state to the tracker. It then finishes the session, or,
     * while the session is unfinished, forwards the progress to the listener if one is set.
     */
    override fun onProgress(i: Int) {
        val renderer = holder as DynamicRenderer
        val tracker = renderer.owner.tracker
        val position = renderer.position
        val session = data as VisibilityTracker
        tracker.updateProgress(position, i, session.isFinished(renderer))
        if ((data as VisibilityTracker).isFinished(holder as DynamicRenderer)) {
            (data as VisibilityTracker).finish(holder as DynamicRenderer)
        } else {
            val listener = (data as VisibilityTracker).listener as VisibilityListener? ?: return
            listener.onProgress(i)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: Dispatcher? = null

        /**
         * Uses double-checked locking: the volatile field lets the unlocked check see a fully
         * built instance, and the locked recheck keeps two threads from each building one. Only
         * the first caller's context is used.
         */
        @JvmStatic
        fun getInstance(context: Context): Dispatcher {
            if (instance == null) {
                synchronized(Dispatcher::class.java) {
                    if (instance == null) {
                        instance = Dispatcher(context)
                    }
                }
            }
            return instance!!
        }
    }

}
