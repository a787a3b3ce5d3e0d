/*
 * Holds two untyped slots, first and second, whose meaning is fixed by the constructor that filled
 * them, and records that choice in kind. Every method casts the slots to the types it expects, so
 * a method is only meaningful on an instance built by the matching constructor; otherwise the cast
 * throws ClassCastException. Roles covered here include a URL load callback, a Room table
 * observer, a window insets listener, a task continuation, a key/value builder and a getter over a
 * UserDao.
 */
package app.bridge

import android.os.Bundle
import android.view.View

import androidx.core.view.WindowInsetsCompat as r2_2
import androidx.room.RoomDatabase
import androidx.room.j0_2
import androidx.room.RxRoom
import androidx.room.p_2

import configuration.AdConfig
import configuration.Config

import com.dalnetec.ts.app.ui.setting.SecondHalfQueue
import com.facebook.internal.i0_2
import com.facebook.t_2
import com.google.android.gms.ads.internal.overlay.h_2
import com.google.android.gms.internal.ads.d5_2
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.zzamp
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.material.internal.m_2
import com.elritix.data.comment.database.AppDatabase

import tasks.Continuation
import tasks.Task

import messaging.BundleSender
import messaging.CallbackExecutor
import messaging.ResultContinuation

import io.reactivex.disposables.Disposables

import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask

import rx.Emitter
import rx.EmitterSource

import model.KeyValue

import async.PendingResult

import text.Strings

import app.book.dao.UserDao

class TypedHolder private constructor(val kind: Int) : EmitterSource, d5_2, Continuation, c0_2,
    androidx.core.view.OnApplyWindowInsetsListener {

    /**
     * Filled by the constructors, or later by callers; order of first and second differs between
     * the two three-argument constructors.
     */
    var second: Any? = null
    var first: Any? = null

    /**
     * Kind 10 leaves both slots null until assigned.
     */
    constructor() : this(10)

    constructor(second: Any?, kind: Int, first: Any?) : this(kind) {
        this.second = second
        this.first = first
    }

    constructor(first: Any?, second: Any?, kind: Int) : this(kind) {
        this.first = first
        this.second = second
    }

    constructor(call: String?, deferred: PendingResult?) : this(6) {
        first = call
        second = deferred
    }

    constructor(database: UserDao?) : this(2) {
        second = database
    }

    constructor(database: AppDatabase?) : this(0) {
        first = database
        // second is built from this holder, the database and 7, so first must be set before it.
        second = androidx.work.impl.model.b_2(this, database, 7)
    }

    constructor(callable: SecondHalfQueue) : this(5) {
        // The latch is stored before the task is submitted, so the task, which receives this
        // holder, can already reach it.
        second = CountDownLatch(1)
        t_2.c().execute(FutureTask(i0_2(this, 0, callable)))
    }

    override fun a(i: zzamp) {
        // Reads first as the URL that failed, then resolves the pending result with null so
        // whoever waits on it still gets an answer.
        val message = "Failed to load URL: " + first as String? + "\n" + i.toString()
        eq.e(message)
        (second as PendingResult).resolve(null)
    }

    override fun b(value: n_2): com.google.firebase.messaging.r_2 {
        // Calls g() on first and passes second and the given value to h on that result, which is
        // returned.
        val v = (first as com.google.firebase.messaging.r_2).g()
        v.h((second as String?), value)
        return v
    }

    fun getConfig(): Config? {
        // This and the other UserDao getters need the kind 2 constructor, which puts the dao in
        // second.
        return (second as UserDao).config as Config?
    }

    // Fails with the names of every property that has not been set.
    fun buildPair(): KeyValue {
        // With both null, the message reads "Missing required properties: key value".
        var missing = if (first as String? == null) " key" else ""
        if (second as String? == null) {
            missing = missing + " value"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return KeyValue(first as String?, second as String?)
    }

    fun getMap(): Map<*, *>? {
        return (second as UserDao).map as Map<*, *>?
    }

    override fun subscribeTo(emitter: Emitter) {
        val listener = p_2(this, second as Array<String>?, emitter)
        // The observer is registered only while the emitter is live, and disposing the emitter
        // runs j0_2 with this listener.
        if (!emitter.isCancelled) {
            (first as RoomDatabase).invalidationTracker.addObserver(listener)
            val disposable = Disposables.fromAction(j0_2(this, listener))
            emitter.setDisposable(disposable)
        }
        if (!emitter.isCancelled) {
            // Emits RxRoom.NOTHING once straight away so subscribers get a first item before any
            // table change.
            emitter.onNext(RxRoom.NOTHING)
        }
    }

    fun getToken(): String? {
        return (second as UserDao).token as String?
    }

    override fun onApplyWindowInsets(v: View, insets: r2_2): r2_2 {
        val listener = first as m_2
        val padding = second as h_2
        // Passes a fresh copy of the stored padding, so changes made through e never alter the
        // copy kept in second.
        val initialPadding = h_2()
        initialPadding.a = padding.a
        initialPadding.b = padding.b
        initialPadding.c = padding.c
        initialPadding.d = padding.d
        return listener.e(v, insets, initialPadding)
    }

    fun getAdConfig(): AdConfig? {
        return (second as UserDao).adConfig as AdConfig?
    }

    override fun onTaskDone(task: Task): Any {
        val sender = first as BundleSender
        val extras = second as Bundle?
        val x = task
        var cc = x
        // Only a successful task whose Bundle result contains "google.messenger" sends the extras
        // again; any other task is returned unchanged.
        if (x.isSuccessful && ((x.result as Bundle?)?.containsKey("google.messenger") == true)
        ) cc = sender.send(extras).continueWith(CallbackExecutor.INSTANCE, ResultContinuation.INSTANCE)
        return cc
    }

    override fun toString(): String {
        // Kind 2 prints as an empty string, kind 11 as a GetFriendsResponse text, and any other
        // kind uses Object.toString.
        return when (kind) {
            2 -> ""

            11 -> Strings.finish(
                StringBuilder("GetFriendsResponse{friends=").append(first as List<*>?)
                    .append(", nextPageRequestToken='"), second as String?, "'}"
            )

            else -> {
                super.toString()
            }
        }
    }

}
