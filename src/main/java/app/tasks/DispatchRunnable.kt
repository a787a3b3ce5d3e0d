package app.tasks

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.o1_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dalnetec.ts.app.EvbetorApp
import com.dalnetec.ts.app.ui.account.bind.LoadingDialog
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentHorizontalScroller
import com.dalnetec.ts.app.ui.setting.CallbackDispatcher
import com.dalnetec.ts.app.ui.splash.SplashActivity
import com.facebook.HttpMethod
import com.facebook.appevents.FlushReason
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.internal.ads.id1
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.Closeable
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.y0_2
import org.json.JSONArray
import org.json.JSONObject
import app.holder.MultiHolder
import app.support.SearchCallback
import work.WorkerTags
import codeless.IndexingSession
import codeless.ViewMatcher
import codeless.ViewTracker
import crashguard.CrashGuard
import deviceutils.DeviceUtils
import drawer.DrawerDragCallback
import drawer.DrawerLayoutParams
import exclusion.ExcludedViews
import executor.DispatchExecutor
import search.SearchController
import taskexecutor.WorkTaskExecutor
import ui.bookshelf.BaseShelfFragment
import viewscan.ActivityViewScanner
import viewscan.ViewScanRegistry
import viewscan.ViewTreeUtils

/**
 * Runs one of several small deferred actions on [target], selected by [kind].
 */
class DispatchRunnable(val target: Any,val kind:Int) : Runnable {
    /**
     * Each kind casts target to its own type, so a target that does not fit kind throws
     * ClassCastException. Kinds with no branch, such as 27, fall to the last branch.
     */
    override fun run() {
        when (kind) {
            0->ActivityCompat.a(target as Activity)
            1->(target as DrawerLayout).d(false)
            2 -> {
                val callback = target as DrawerDragCallback
                var index = 0
                val edgeSize = callback.dragHelper.edgeSize
                val gravity = callback.gravity
                // 3 and 5 are the Gravity.LEFT and Gravity.RIGHT values. The other side is used
                // for any gravity but 3.
                val leftEdge = if (gravity == 3) 1 else 0
                val drawerLayout = callback.drawerLayout
                var childLeft = 0
                val view: View?
                childLeft = if (leftEdge != 0) {
                    view = drawerLayout.e(3)
                    (if (view != null) -view.width else 0) + edgeSize
                } else {
                    view = drawerLayout.e(5)
                    drawerLayout.width - edgeSize
                }
                // Slides only when the drawer is still further off-screen than the peek position,
                // so a drawer already showing is not pulled back.
                if (view != null && (leftEdge != 0 && view.left < childLeft || leftEdge == 0 && view.left > childLeft) && drawerLayout.i(
                        view
                    ) == 0
                ) {
                    val layoutParams = view.layoutParams as DrawerLayoutParams
                    callback.dragHelper.slideViewTo(view, childLeft, view.top)
                    layoutParams.isPeeking = true
                    drawerLayout.invalidate()
                    val otherGravity = if (callback.gravity == 3) 5 else 3
                    val layout = callback.drawerLayout
                    val otherDrawer = layout.e(otherGravity)
                    if (otherDrawer != null) {
                        layout.b(otherDrawer)
                    }
                    // t makes the cancel go out once. Later peeks skip it until t is cleared
                    // elsewhere.
                    if (!drawerLayout.t) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // ACTION_CANCEL makes children drop any touch in progress. Its coordinates
                        // are not used, so 0,0 is enough.
                        val event = MotionEvent.obtain(
                            uptimeMillis,
                            uptimeMillis,
                            MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                        )
                        val childCount = drawerLayout.childCount
                        while (index < childCount) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(event)
                            index++
                        }
                        // The event comes from the MotionEvent pool and goes back only after every
                        // child has seen it.
                        event.recycle()
                        drawerLayout.t = true
                    }
                }
            }
            3 ->{
                val seekCancelRef = target as Ref.ObjectRef<*>
                // A null element means there is nothing to cancel.
                val seekCancel = seekCancelRef.element as Function0<*>?
                if (seekCancel != null) {
                    seekCancel.invoke()
                }
            }

            4->o1_2.a(4, target as ArrayList<View>)
            5->Fragment.B(target as Fragment)
            6-> {
                val client = target as androidx.room.q_2
                // Locks are taken m first, then i. Code that holds both must keep that order.
                synchronized(client.m) {
                    client.g = false
                    val observedState = client.i
                    // All flags in b are cleared and d is set under i's lock, so a reader holding
                    // it sees both changes together.
                    synchronized(observedState) {
                        Arrays.fill(observedState.b, false)
                        observedState.d = true
                    }
                    val closeable: Closeable? = client.h
                    if (closeable != null) {
                        closeable.close()
                    }
                }
            }
            7->{
                val worker = target as CoroutineWorker
                if (worker.f.a_3 is androidx.work.impl.utils.futures.a) {
                    worker.e.a(null)
                }
            }
            8-> {
                val worker = target as ConstraintTrackingWorker
                val future = worker.h
                if (future.a_3 !is androidx.work.impl.utils.futures.a) {
                    val className = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    val logger = androidx.work.p_2.a()
                    // A missing or empty class name, a failed delegate creation and a missing work
                    // spec each complete h with k_2 and stop there.
                    if (className == null || className.length == 0) {
                        val tag = WorkerTags.DEFAULT_VALUE
                        val resultFuture = worker.h
                        resultFuture.j(androidx.work.k_2())
                    } else {
                        worker.i = worker.workerFactory.a(worker.applicationContext, className, worker.e)
                        if (worker.i == null) {
                            val tag = WorkerTags.DEFAULT_VALUE
                            val resultFuture = worker.h
                            resultFuture.j(androidx.work.k_2())
                        } else {
                            val workManager = androidx.work.impl.j0_2.u(worker.applicationContext)
                            val workSpecDao = workManager.c.w()
                            val workId = worker.id.toString()
                            val workSpec = workSpecDao.l(workId)
                            if (workSpec == null) {
                                val resultFuture = worker.h
                                val tag = WorkerTags.DEFAULT_VALUE
                                resultFuture.j(androidx.work.k_2())
                            } else {
                                val trackers = workManager.j
                                val constraints = androidx.work.impl.constraints.f_2(trackers)
                                val taskExecutor = workManager.d as WorkTaskExecutor
                                val dispatcher: y0_2 = taskExecutor.taskCoroutineDispatcher
                                val resultFuture = worker.h

                                val job = androidx.work.impl.constraints.h_2.a(constraints, workSpec, dispatcher, worker)
                                // Kind 9 is registered on h, so job.a(null) runs from h's
                                // callback.
                                resultFuture.a(DispatchRunnable(job, 9), DispatchExecutor(0))
                                // The delegate starts only if constraints hold now. Otherwise h
                                // completes with l_2 at once.
                                if (constraints.a(workSpec)) {
                                    val tag = WorkerTags.DEFAULT_VALUE
                                    try {
                                        // i was checked non-null above on this same path.
                                        val delegate = worker.i!!
                                        val startFuture = delegate.startWork()
                                        startFuture.a(androidx.appcompat.app.s_2(worker, 12, startFuture), worker.backgroundExecutor)
                                    } catch (error: Throwable) {
                                        val errorTag = WorkerTags.DEFAULT_VALUE
                                        // If startWork throws, g is read under f's lock and
                                        // decides between l_2 and k_2.
                                        synchronized(worker.f) {
                                            if (worker.g) {
                                                val retryFuture = worker.h
                                                retryFuture.j(androidx.work.l_2())
                                            } else {
                                                val failureFuture = worker.h
                                                failureFuture.j(androidx.work.k_2())
                                            }
                                        }
                                    }
                                } else {
                                    val tag = WorkerTags.DEFAULT_VALUE
                                    val retryFuture = worker.h
                                    retryFuture.j(androidx.work.l_2())
                                }
                            }
                        }
                    }
                }
            }
            9->{
                val job = target as f1_2
                job.a(null)
            }
            10->{
                val recyclerView = target as EpoxyRecyclerView
                val recyclerDefaults = EpoxyRecyclerView.k2
                // g2 is cleared first, so this runs once until g2 is set again.
                if (recyclerView.g2) {
                    recyclerView.g2 = false
                    val adapter = recyclerView.adapter
                    if (adapter != null) {
                        // The adapter is detached but kept in d2.
                        recyclerView.z0(null, true)
                        recyclerView.d2 = adapter
                    }
                    if (kotlin.jvm.internal.n_2.i(recyclerView.context)) {
                        recyclerView.recycledViewPool.clear()
                    }
                }
            }
            11->{
                val app = target as EvbetorApp
                val state = EvbetorApp.defaultState
                app.recordFirstUpdateChannel("google")
            }
            12->(target as LoadingDialog).dismiss()
            13->{
                val shelf = target as BaseShelfFragment
                val defaultIndex = BaseShelfFragment.DEFAULT_INDEX
                shelf.getRecyclerView().t0(0)
            }
            14->PaymentHorizontalScroller.scrollToCurrentPosition(target as PaymentHorizontalScroller)
            15->{
                val splash = target as SplashActivity
                val splashType = SplashActivity.defaultType
                splash.navigateToHome()
            }
            16->{
                val flushReason = target as FlushReason
                val appEventsState = com.facebook.appevents.h_2.a_3

                // If CrashGuard already flags the class, the work is skipped. Throwables go to
                // CrashGuard instead of up to the caller. Kinds 18, 19 and 20 follow the same
                // pattern.
                if (!CrashGuard.isCrashing(com.facebook.appevents.h_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.d(flushReason)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(com.facebook.appevents.h_2::class.java, e)
                    }
                }
            }
            17->com.facebook.appevents.cloudbridge.m_2.a(target as com.facebook.b0_2)
            18->{
                val appId = target as String
                val session = IndexingSession.instance
                if (!CrashGuard.isCrashing(IndexingSession::class.java)) {
                    try {
                        val bundle = Bundle()
                        val identifiers = id1.d(com.facebook.t_2.a())
                        val zero = "0"
                        // extinfo is a JSON array in fixed order: model, identifier or "", "0",
                        // device flag "1" or "0", then language_country. For example, language
                        // "en" and country "US" give "en_US".
                        val array = JSONArray()
                        var model: String? = Build.MODEL
                        if (model == null) {
                            model = ""
                        }
                        array.put(model)
                        if (identifiers?.a() != null) {
                            array.put(identifiers.a())
                        } else {
                            array.put("")
                        }
                        array.put(zero)
                        val deviceFlag =
                            if (DeviceUtils.isFlaggedDevice()) "1" else zero
                        array.put(deviceFlag)
                        var locale: Locale?
                        try {
                            // Reading the configuration can throw. Both a throw and a null fall
                            // back to Locale.getDefault().
                            locale = com.facebook.t_2.a().resources.configuration.locale
                        } catch (e: Exception) {
                            locale = null
                        }
                        if (locale == null) {
                            locale = Locale.getDefault()
                        }
                        array.put(locale.language + "_" + locale.country)
                        val extInfo = array.toString()
                        bundle.putString("device_session_id", IndexingSession.getDeviceSessionId())
                        bundle.putString("extinfo", extInfo)
                        val requestTag = com.facebook.b0_2.j
                        // Locale.US keeps the path independent of the device locale. An appId of
                        // "123" gives "123/app_indexing_session".
                        val graphPath = String.format(
                            Locale.US, "%s/app_indexing_session", appId)
                        val method = HttpMethod.POST
                        val response: JSONObject? = com.facebook.b0_2(null, graphPath, bundle, method, null).c().b
                        val indexingEnabled: AtomicBoolean = IndexingSession.isIndexingEnabled
                        // Indexing is on only if the response explicitly holds true. A null
                        // response or a missing key turns it off.
                        indexingEnabled.set(
                            if (response != null && response.optBoolean("is_app_indexing_enabled", false)) true else false
                        )
                        // When indexing is off, the current session is dropped. Otherwise the
                        // indexer, if any, is scheduled.
                        if (!indexingEnabled.get()) {
                            IndexingSession.currentSession = null
                        } else {
                            val indexer = IndexingSession.indexer
                            indexer?.schedule()
                        }
                        IndexingSession.isRequestPending = false
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(IndexingSession::class.java, e)
                    }
                }
            }
            19->{
                val tracker = target as ViewTracker
                val matcher = ViewTracker.matcher
                if (!CrashGuard.isCrashing(ViewTracker::class.java)) {
                    try {
                        tracker.track()
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ViewTracker::class.java, e)
                    }
                }
            }
            20->{
                val scanner = target as ActivityViewScanner
                val settings = ActivityViewScanner.settings

                if (!CrashGuard.isCrashing(ActivityViewScanner::class.java)) {
                    try {
                        try {
                            // activityRef is read twice, and both reads must be non-null before
                            // scanning.
                            val rootView = DeviceUtils.getRootView(scanner.activityRef.get() as Activity?)
                            val activity = scanner.activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                val children = ViewTreeUtils.getChildViews(rootView) as ArrayList<View>
                                for (child in children) {
                                    if (ExcludedViews.isExcluded(child)) {
                                        continue
                                    }
                                    val text = ViewTreeUtils.getTextOf(child)
                                    // Only views whose text is 1 to 300 characters long are
                                    // matched.
                                    if (text.length <= 0 || text.length > 300) {
                                        continue
                                    }
                                    val seenViews = ViewScanRegistry.seenViews
                                    val localClassName = activity.localClassName
                                    ViewMatcher.matchView(child, rootView, localClassName)
                                }
                            }
                        } catch (ignored: Exception) {
                            // Scanning failures are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ActivityViewScanner::class.java, e)
                    }
                }
            }
            21->com.facebook.internal.v_2.g(target as com.facebook.internal.v_2)
            22->{
                val request = target as com.facebook.internal.a0_2
                val initFlag = com.facebook.internal.c0_2.a
                val checker = com.facebook.internal.b0_2.a
                val result = com.facebook.internal.b0_2.b(request.b)
                request.a.c(result)
            }
            23->{
                val appEvent = target as com.facebook.appevents.m_2
                val featureState = com.facebook.internal.f0_2.a_3
            }
            24->{
                val dialog = target as DeviceAuthDialog
                val dialogState = DeviceAuthDialog.m
                dialog.J()
            }
            25->{
                val controller = target as SearchController
                // The callback is queued through the controller's callback rather than run here.
                val dispatcher = CallbackDispatcher(controller, 0)
                (controller.callback as SearchCallback).enqueue(dispatcher)
            }
            26->(target as CarouselLayoutManager).t()
            28->{
                val holder = target as MultiHolder
                // posted is cleared first so a new settle can be posted.
                holder.posted = false
                val behavior = holder.behavior
                val dragHelper = (behavior as SideSheetBehavior<*>).i
                // While the drag helper is still settling, the settle is rescheduled. Otherwise
                // targetState is applied only when h is 2.
                if (dragHelper == null || !dragHelper.isSettling()) {
                    val sheetBehavior = holder.behavior
                    if ((sheetBehavior as SideSheetBehavior<*>).h == 2) {
                        sheetBehavior.D(holder.targetState)
                    }
                } else {
                    holder.scheduleSettle(holder.targetState)
                }
            }
            else->(target as com.google.android.material.textfield.d_2).t(true)
        }
    }
}
