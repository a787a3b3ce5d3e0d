/*
 * A broadcast receiver tied to one web fragment, with actionId fixing its response: load the
 * fragment's URL again, resolve a pending callback keyed by SKU, or reload the web view for
 * broadcasts from other senders.
 */
package com.dalnetec.ts.app.ui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.json.JSONObject

// actionId 0 loads the page again, 1 delivers a purchase result, any other value reloads on foreign requests
class WebFragmentReceiver(val fragment: ExternalWebFragment, val actionId: Int) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        when (actionId) {
            0 -> {
                fragment.loadPage(fragment.mUrl)
            }
            1 -> {
                intent?.getStringExtra("sku")?.also {
                    // A callback runs at most once, because it is removed right after being
                    // invoked with {"sku": sku}; unknown or missing SKUs are ignored.
                    fragment.pendingCallbacks[it]?.also { callback ->
                        fragment.mDelegate.invokeCallback(callback, JSONObject(mapOf("sku" to it)))
                        fragment.pendingCallbacks.remove(it)
                    }
                }
            }
            else -> {
                // A missing sender extra reads as 0, so only broadcasts carrying this fragment's
                // own hashCode are skipped.
                if (intent != null && intent.getIntExtra("sender", 0) != fragment.hashCode()) {
                    fragment.binding!!.webView.reload()
                }
            }
        }
    }
}
