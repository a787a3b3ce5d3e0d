/*
 * Runs one of several unrelated jobs chosen by taskId, casting receiver, firstArg and secondArg to
 * whatever types that branch expects before using them. Ids 0 through 16 each have their own
 * branch, and any other id falls to a default branch. A caller must therefore pair each id with
 * matching argument types, or run fails with a ClassCastException. The jobs include emoji font
 * metadata loading, ending a fragment view transition, finishing a work processor entry,
 * completing login requests, bridging a callable's task into a completion source, handling a
 * messaging intent and delivering Retrofit callbacks, and several branches just forward the three
 * values to a static method.
 */
package app.runnables

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.e2_2
import androidx.fragment.app.o1_2
import androidx.fragment.app.t1_2
import androidx.fragment.app.v1_2
import androidx.work.impl.m0_2

import b.b.a.a.f.a.q.d_2

import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1lSDK
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.common.util.concurrent.ListenableFuture as j0_2
import com.qiyukf.nimlib.g.a_2

import retrofit2.s0_2

import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several small tasks; [taskId] selects which one and the other
 * fields hold the objects that task works on.
 */
class TaskRunnable(
    @JvmField val receiver: Any?,
    @JvmField val taskId: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Runnable {

    override fun run() {
        // Dispatch is by value only, so any id outside 0..16, including a negative one, runs the
        // default branch at the end, which treats the arguments as a Retrofit call, callback and
        // throwable.
        when (taskId) {
            0 -> {
                val taskImpl = receiver as EmojiFontLoader
                val metadataRepo = firstArg as androidx.work.impl.model.f_2
                val executor = secondArg as ThreadPoolExecutor
                try {
                    // A null config is turned into an exception so it takes the same failure path
                    // as any error from the lookup or the load: metadataRepo gets the throwable
                    // and the executor is shut down.
                    val config: EmojiFontConfig = d_2.f(taskImpl.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's own lock and before load is
                    // called, so the loader already holds it when loading begins.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.loadingExecutor = executor
                    }
                    // On success this branch leaves the executor running; the callback is given
                    // both metadataRepo and the executor to carry the result on from there.
                    config.metadataLoader.load(MetadataLoadCallback(metadataRepo, executor))
                } catch (throwable: Throwable) {
                    metadataRepo.m(throwable)
                    executor.shutdown()
                }
            }
            1 -> {
                val viewGroup: ViewGroup = receiver as ViewGroup
                val view: View? = firstArg as View?
                val animInfo = secondArg as androidx.fragment.app.d_2
                // Releases the view the group kept during its removal animation before reporting
                // the finished animation through animInfo, so the group has let go of the view
                // before that report runs.
                viewGroup.endViewTransition(view)
                animInfo.c.a_3.c(animInfo)
            }
            2 -> {
                val lastIn: e2_2 = receiver as e2_2
                val firstOut: e2_2 = firstArg as e2_2
                val set = secondArg as androidx.fragment.app.m_2
                val inFragment: Fragment = lastIn.c
                val outFragment: Fragment = firstOut.c
                // isPop decides whose callback is read: the outgoing fragment's on a pop, the
                // incoming fragment's otherwise.
                val isPop: Boolean = set.o
                val sharedElementNameMapping = set.n
                val callback: t1_2 = o1_2.a
                // The callback is looked up but not used further.
                if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            3 -> {
                val transitionImpl: v1_2 = receiver as v1_2
                val scene: View? = firstArg as View?
                val epicenter: Rect = secondArg as Rect
                v1_2.j(epicenter, scene)
            }
            4 -> {
                val database = receiver as androidx.room.x_2
                val sql: String = firstArg as String
                val inputArguments: List<*> = secondArg as List<*>
                throw NullPointerException()
            }
            5 -> {
                val processor = receiver as androidx.work.impl.r_2
                val future: Future<*> = firstArg as j0_2<*>
                val future2: m0_2 = secondArg as m0_2
                val processorFlag: Int = androidx.work.impl.r_2.l
                // Starts true so an interrupted or failed future is reported to listeners as
                // needing a reschedule; only a future that completes can turn it false.
                var needsReschedule = true
                try {
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // Do Nothing
                } catch (e: ExecutionException) {
                    // Do Nothing
                }
                // The lookup, the conditional removal and the listener calls all run while holding
                // processor.k, so they form one step for any other code that locks it.
                synchronized(processor.k) {
                    val samplePair: androidx.work.impl.model.j_2 = d_2.h(future2.d)
                    val workGenerationalId: String = samplePair.a
                    val workerWrapper = processor.c(workGenerationalId)
                    // Identity check: the entry is removed only while it is still this same
                    // future2, so a different wrapper registered later under the same id is left
                    // alone.
                    if (workerWrapper === future2) {
                        processor.b(workGenerationalId)
                    }
                    androidx.work.p_2.a()
                    // Every registered listener gets the id pair and the flag, whether or not the
                    // entry was removed above.
                    for (listener in processor.j as ArrayList<*>) {
                        (listener as androidx.work.impl.d_2).b(samplePair, needsReschedule)
                    }
                }
            }
            6 -> {
                // Branches 6 to 8 pass their three values unchanged to a static method of the
                // receiver's class.
                AFb1rSDK.d(receiver as AFb1rSDK?, firstArg as Context?, secondArg as Intent?)
            }
            7 -> {
                AFd1bSDK.a(receiver as AFd1bSDK?, firstArg as Throwable?, secondArg as String?)
            }
            8 -> {
                AFi1cSDK.c(receiver as AFi1cSDK?, firstArg as AFi1lSDK?, secondArg as Runnable?)
            }
            9 -> {
                val customTabLoginMethodHandler: CustomTabLoginMethodHandler = receiver as CustomTabLoginMethodHandler
                val request: LoginClient.Request = firstArg as LoginClient.Request
                val values: Bundle = secondArg as Bundle
                try {
                    // k runs before q; if either throws a FacebookException, q is called with a
                    // null bundle and that exception instead of the values.
                    customTabLoginMethodHandler.k(values, request)
                    customTabLoginMethodHandler.q(request, values, null)
                } catch (e: FacebookException) {
                    customTabLoginMethodHandler.q(request, null, e)
                }
            }
            10 -> {
                val nativeAppLoginMethodHandler: NativeAppLoginMethodHandler = receiver as NativeAppLoginMethodHandler
                val request: LoginClient.Request = firstArg as LoginClient.Request
                val extras: Bundle = secondArg as Bundle
                try {
                    nativeAppLoginMethodHandler.k(extras, request)
                    nativeAppLoginMethodHandler.s(extras, request)
                } catch (e: FacebookServiceException) {
                    val requestError: FacebookRequestError = e.requestError
                    nativeAppLoginMethodHandler.q(request, requestError.d, requestError.b(), requestError.b.toString())
                } catch (e: FacebookException) {
                    nativeAppLoginMethodHandler.q(request, null, e.message, null)
                }
            }
            11 -> {
                val taskCallable: Callable<*> = receiver as Callable<*>
                val executor: Executor? = firstArg as Executor?
                val taskCompletionSource = secondArg as da.i_2<Any?>
                val crashlyticsExecutor: ExecutorService = com.google.firebase.crashlytics.internal.common.x_2.a
                try {
                    // The callable must return a Task, whose completion is handed to a w_2 built
                    // around taskCompletionSource on executor; if call or the cast throws, the
                    // source is failed with that exception directly.
                    val task = taskCallable.call() as tasks.Task<*>
                    task.f(executor, com.google.firebase.crashlytics.internal.common.w_2(1, taskCompletionSource))
                } catch (e: Exception) {
                    taskCompletionSource.a(e)
                }
            }
            12 -> {
                val firebaseMessaging = receiver as com.google.firebase.messaging.h_2
                val intent: Intent? = firstArg as Intent?
                val taskCompletionSource = secondArg as da.i_2<Any?>
                val messagingFlag: Int = com.google.firebase.messaging.h_2.a_3
                try {
                    firebaseMessaging.handleIntent(intent)
                } finally {
                    // The source is completed with null even if handleIntent throws, so anything
                    // waiting on it is released; the exception still leaves run afterwards.
                    taskCompletionSource.b(null)
                }
            }
            13 -> {
                val context: Context? = receiver as Context?
                val str: String? = firstArg as String?
                val g = secondArg as com.qiyukf.nimlib.g.g_2?
                a_2.c(context, str, g)
            }
            14 -> {
                val sessionHelper = receiver as com.qiyukf.nimlib.m.f_2?
                val sessionId: String? = firstArg as String?
                val sessionAlias: String? = secondArg as String?
                com.qiyukf.nimlib.m.f_2.c(sessionHelper, sessionId, sessionAlias)
            }
            15 -> {
                val host: String? = receiver as String?
                val flags: Array<Boolean>? = firstArg as Array<Boolean>?
                val callback = secondArg as com.qiyukf.nimlib.push.net.lbs.a.a_2?
                com.qiyukf.nimlib.push.net.lbs.a.b(host, flags, callback)
            }
            16 -> {
                val retrofitCall = receiver as retrofit2.m_2
                val retrofitCallback = firstArg as retrofit2.l_2<Any?>
                val impl = secondArg as s0_2<Any?>?
                val delegate = retrofitCall.c as retrofit2.r_2<Any?>
                // When delegate.b.b0() is true the callback's failure method gets
                // IOException("Canceled") and impl is dropped; otherwise b receives impl, which
                // may be null.
                if (delegate.b.b0()) {
                    retrofitCallback.a(delegate, IOException("Canceled"))
                } else {
                    retrofitCallback.b(delegate, impl)
                }
            }
            else -> {
                // The default branch reports secondArg, possibly null, through the callback's
                // failure method together with the call's delegate.
                val call = receiver as retrofit2.m_2
                val callback = firstArg as retrofit2.l_2<Any?>
                val throwable: Throwable? = secondArg as Throwable?
                callback.a(call.c as retrofit2.r_2<Any?>, throwable)
            }
        }
    }
}
