package dispatch

import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.HorizontalScrollView
import app.ui.binding.WebPageBinding
import com.dalnetec.ts.app.R
import com.google.android.datatransport.Priority
import com.google.android.gms.internal.measurement.c1_2
import com.google.firebase.messaging.FirebaseMessaging
import com.qiyukf.module.zip4j.tasks.AsyncZipTask
import com.qiyukf.nimlib.c.b.a_2
import com.qiyukf.nimlib.net.trace.TraceRoute
import com.qiyukf.nimlib.sdk.NotificationFoldStyle
import inject.DeferredHandler
import inject.ValueProvider
import logging.LogTags
import runtime.SendRuntime
import runtime.TransportHandle
import tasks.ResultSource
import upload.PrioritySender
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import elritix.io.component.widget.RadioGroupLayout
import app.webbridge.JsBridge

/**
 * Runs one of several captured tasks, chosen by [opcode], on the two captured values.
 */
class SwitchRunnable(
        val first: Any?,
        val opcode: Int,
        val second: Any?
) : Runnable {

    override fun run() {
        // Each branch casts first and second to the types it expects, so a mismatched pair throws
        // ClassCastException. Opcode 2 and any value above 20 fall through to the last branch.
        when (opcode) {
            0 -> {
                val deferred = first as DeferredProvider
                val callback = second as ValueProvider
                // The delegate starts as EMPTY_PROVIDER, so any other value means a provider was
                // already set and this second call is rejected before the handler is touched.
                if (deferred.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                // The handler is read and cleared under the same lock that replaces the delegate,
                // so a caller locking on the same object sees either both changes or neither.
                val handler: DeferredHandler?
                synchronized(deferred) {
                    handler = deferred.handler
                    deferred.handler = null
                    deferred.delegate = callback
                }

                // The handler runs outside the lock. If none was stored, the !! throws
                // NullPointerException after the delegate has already been replaced.
                handler!!.handle(callback)
            }
            1 -> {
                val readerViewModel = first as ReaderViewModel
                val item = second as ValueProvider
                // While values is null, items are queued unresolved in pending. Once values
                // exists, each item is resolved with get() right away.
                synchronized(readerViewModel) {
                    val list = readerViewModel.values
                    if (list == null) {
                        readerViewModel.pending.add(item)
                    } else {
                        list.add(item.get())
                    }
                }
            }
            3 -> {
                val threadFactory = first as com.google.firebase.concurrent.a
                val callable = second as Runnable
                // Priority and StrictMode policy apply to the current thread before the task runs.
                // The policy is changed only when one is supplied.
                Process.setThreadPriority(threadFactory.c)
                if (threadFactory.d != null) {
                    StrictMode.setThreadPolicy(threadFactory.d!!)
                }
                callable.run()
            }
            4 -> {
                val executor = first as Callable<*>
                val runnable = second as androidx.activity.result.l_2
                try {
                    // Any Exception from call() is routed to the failure callback instead of
                    // escaping run().
                    val result = executor.call()
                    (runnable.a_3 as com.google.firebase.concurrent.g_2<Any?>).i(result)
                } catch (e: Exception) {
                    (runnable.a_3 as com.google.firebase.concurrent.g_2<Any?>).j(e)
                }
            }
            5 -> {
                val sender = first as PrioritySender
                val countDownLatch = second as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportHandle) {
                        // The upload uses the transport's context raised to HIGHEST priority.
                        val context = transport.context.withPriority(priority)
                        SendRuntime.getInstance().uploader.upload(context, 1)
                    } else if (Log.isLoggable(LogTags.tag("ForcedSender"), Log.WARN)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e: SQLException) {
                }
                // This is reached after a successful upload or an SQLException, so the waiter is
                // released in both cases. Other exceptions propagate before it.
                countDownLatch.countDown()
            }
            6 -> {
                val measurement = first as c1_2
                val intent = second as Intent
                c1_2.a(intent)
            }
            7 -> {
                val firebaseMessaging = first as FirebaseMessaging
                val taskCompletionSource = second as ResultSource<Any?>
                try {
                    // A failure in the call is delivered through the result source rather than
                    // thrown on this thread.
                    taskCompletionSource.setResult((firebaseMessaging.a()))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            8 -> {
                val messenger = first as com.google.firebase.messaging.m_2
                val taskCompletionSource = second as ResultSource<Any?>
                try {
                    taskCompletionSource.setResult((messenger.a()))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            9 -> {
                AsyncZipTask.a(first as AsyncZipTask, second)
            }
            10 -> {
                a_2.h(first as a_2, second as Context)
            }
            11 -> {
                com.qiyukf.nimlib.d.b.b_2.a(first as com.qiyukf.nimlib.d.b.b_2, second as com.qiyukf.nimlib.d.d.a_2)
            }
            12 -> {
                com.qiyukf.nimlib.d.b.c.i_2.b(first as com.qiyukf.nimlib.d.d.c.k_2, second as com.qiyukf.nimlib.d.d.a_2)
            }
            13 -> {
                com.qiyukf.nimlib.l.d_2.a(first as com.qiyukf.nimlib.l.d_2, second as NotificationFoldStyle)
            }
            14 -> {
                com.qiyukf.nimlib.m.f_2.a(first as com.qiyukf.nimlib.m.f_2, second as com.qiyukf.nimlib.m.c.b_2)
            }
            15 -> {
                com.qiyukf.nimlib.m.f_2.b(first as com.qiyukf.nimlib.m.f_2, second as com.qiyukf.nimlib.m.d.a)
            }
            16 -> {
                com.qiyukf.nimlib.m.f_2.d(first as com.qiyukf.nimlib.m.f_2, second as String)
            }
            17 -> {
                TraceRoute.a(first as TraceRoute, second as String)
            }
            18 -> {
                val jsBridge = first as JsBridge
                val themeColor = second as Bundle
                val webFragment = jsBridge.host!!.fragment
                // All title-bar styling is skipped while the title bar is hidden.
                if (webFragment.showTitleBar) {
                    val background = themeColor.getString("jssdk:titlebar:backgroudColor")
                    // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                    // string.
                    if (background != null) {
                        (webFragment.binding!! as WebPageBinding).toolbarImage.setBackgroundColor(Color.parseColor(background))
                    }
                    val backgroundImage = themeColor.getString("jssdk:titlebar:backgroud")
                    if (backgroundImage != null) {
                        com.bumptech.glide.Glide.with((webFragment.binding!! as WebPageBinding)
                                .toolbarImage).l(backgroundImage)
                                .D((webFragment.binding!! as WebPageBinding).toolbarImage)
                    }
                    if (webFragment.permitThemeLight) {
                        // A missing value defaults to "true". parseBoolean treats anything other
                        // than a case-insensitive "true" as false, selecting white text and white
                        // icons.
                        if (java.lang.Boolean.parseBoolean(themeColor.getString("jssdk:titlebar:themeLight", "true"))) {
                            (webFragment.binding!! as WebPageBinding).toolbar.setTitleTextColor(Color.BLACK)
                            (webFragment.binding!! as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more)
                        } else {
                            (webFragment.binding!! as WebPageBinding).toolbar.setTitleTextColor(Color.WHITE)
                            (webFragment.binding!! as WebPageBinding).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_refresh).setIcon(R.drawable.ic_webview_menu_refresh_white)
                            (webFragment.binding!! as WebPageBinding).toolbar.menu.findItem(R.id.web_action_more).setIcon(R.drawable.ic_webview_menu_more_white)
                        }
                    }
                }
            }
            19 -> {
                val jsBridge = first as JsBridge
                val menus = second as List<*>
                val webFragment = jsBridge.host!!.fragment

                webFragment.viewModel.loadingLiveData.i(menus)
            }
            20 -> {
                val webView = first as WebView
                val function = second as String
                // Passing a null callback discards the script's result.
                webView.evaluateJavascript(function, null)
            }

            else -> {
                val radioGroupLayout = first as RadioGroupLayout
                val menus = second as HorizontalScrollView
                // When nothing is checked or the id isn't found, findViewById returns null and the
                // scroll position stays unchanged.
                val child = radioGroupLayout.findViewById<View>(radioGroupLayout.checkedId)
                if ((child != null)) {
                    val location = IntArray(2)
                    child.getLocationInWindow(location)
                    // Scrolls so the checked child's left edge sits at the start of the scroll
                    // view.
                    menus.scrollX = child.left
                }
            }
        }
    }
}
