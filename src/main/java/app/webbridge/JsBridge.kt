/*
 * Exposes native actions to page JavaScript through @JavascriptInterface methods. Those calls
 * arrive off the main thread, so most methods check that a host page is attached and post a
 * Runnable to a main-looper Handler. They pass the bridge itself, so each task reads host when it
 * runs. The remaining methods answer synchronously: user info as a JSON string, whether a page
 * activity was started, and whether a URI is acceptable. jsonToBundle flattens top-level JSON
 * fields into string Bundles for these tasks.
 */
package app.webbridge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.bumptech.glide.c_2
import com.dalnetec.ts.app.ui.common.WebFragmentJsonHelper
import com.evbetor.app.injection.RepositoryProvider as AppStores
import dispatch.SwitchRunnable
import app.navigation.DeepLinkRouter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import share.ShareTask

class JsBridge(val context: Context) {

    /**
     * Attached by the owning page. While it is null, each posting method returns before posting,
     * requestUserInfo answers "{}", and the boolean checks that test it answer false.
     */
    var host: WebFragmentJsonHelper? = null
    /**
     * Bound to the main looper so that the posted tasks touch fragments and dialogs on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun dispatchMetas(metasJson: String) {
        // Parsing happens on the calling thread even when no host is attached; only the UI work is
        // posted.
        val bundle = jsonToBundle(metasJson)
        host ?: return
        handler.post(SwitchRunnable(this, 18, bundle))
    }

    @JavascriptInterface
    fun showContextMenu() {
        host ?: return
        handler.post(ActionTask(this, 0))
    }

    @JavascriptInterface
    fun login() {
        host ?: return
        handler.post(ActionTask(this, 3))
    }

    @JavascriptInterface
    fun requestUserInfo(): String {
        val result = JSONObject()
        host?.let {
            try {
                val userId = AppStores.getCoreCount()
                // A core count of 0 is reported as id -1: for example, 0 becomes -1 while 42 stays
                // 42.
                result.put("id", if (userId == 0) -1 else userId)
                host!!
                result.put(
                    "token",
                    AppStores.coreStore.token.orEmpty(),
                )
                val hostContext = host!!.fragment.requireContext()
                // The install id is created lazily on first request
                if ("" == c_2.e) {
                    c_2.N(hostContext)
                }
                result.put(
                    "uuid",
                    c_2.e,
                )
            } catch (ignored: JSONException) {
                ignored.printStackTrace()
            }
        }
        return result.toString()
    }

    @JavascriptInterface
    fun close() {
        host ?: return
        handler.post(ActionTask(this, 1))
    }

    @JavascriptInterface
    fun startAlipay(amount: String, channel: String, type: String) {
        host?.let { handler.post(PayTask(this, amount, channel, type, 1)) }
    }

    @JavascriptInterface
    fun showMessageToast(messageJson: String) {
        host ?: return
        // Malformed JSON or a missing "message" field throws before posting, so the page gets
        // neither a toast nor an error.
        try {
            handler.post(
                ToastOrUriTask(
                    this,
                    JSONObject(messageJson).getString("message"),
                    0,
                )
            )
        } catch (ignored: Exception) {
        }
    }

    @JavascriptInterface
    fun openUri(uri: String) {
        host ?: return
        handler.post(ToastOrUriTask(this, uri, 1))
    }

    @JavascriptInterface
    fun startWechatPay(amount: String, channel: String, type: String) {
        host?.let { handler.post(PayTask(this, amount, channel, type, 0)) }
    }

    @JavascriptInterface
    fun openPage(path: String, params: String): Boolean {
        // Resolves the action string only against this app's own activities with the DEFAULT
        // category. An action that no intent filter declares yields an empty list, the method
        // returns false, and startActivity is never reached.
        val packages = context.packageManager.queryIntentActivities(
            Intent(path).setPackage(context.packageName).addCategory("android.intent.category.DEFAULT"),
            PackageManager.GET_RESOLVED_FILTER,
        )
        if (packages.size <= 0) {
            return false
        }
        context.startActivity(
            Intent(path).setPackage(context.packageName).putExtras(jsonToBundle(params))
        )
        return true
    }

    @JavascriptInterface
    fun showAd(page: String, functionId: String) {
        host ?: return
        handler.post(EventTask(this, page, functionId, 0))
    }

    @JavascriptInterface
    fun canShowAd(page: String): Boolean {
        host ?: return false
        return false
    }

    @JavascriptInterface
    fun setupMenus(menus: String) {
        val items = arrayListOf<Bundle>()
        // A parse failure stops the loop but keeps the items built so far: [{"id":1},5] yields one
        // Bundle, because getJSONObject throws on 5.
        try {
            val array = JSONArray(menus)
            for (index in 0 until array.length()) {
                val bundle = Bundle()
                val item = array.getJSONObject(index)
                val names = item.names() ?: JSONArray()
                for (nameIndex in 0 until names.length()) {
                    val name = names.getString(nameIndex)
                    // optString stores every value as text, so a numeric id of 1 becomes "1".
                    bundle.putString(name, item.optString(name, ""))
                }
                items.add(bundle)
            }
        } catch (ignored: Exception) {
        }
        // The host check comes after parsing, so the menu list is built even when it is then
        // dropped.
        host ?: return
        handler.post(SwitchRunnable(this, 19, items))
    }

    @JavascriptInterface
    fun startShare(title: String, imgUrl: String?, description: String?, content: String?) {
        host ?: return
        // Null optional strings from JavaScript become empty strings before the task receives
        // them.
        handler.post(ShareTask(this, title, imgUrl.orEmpty(), description.orEmpty(), content.orEmpty()))
    }

    @JavascriptInterface
    fun logEvent(eventName: String, params: String) {
        host ?: return
        handler.post(EventTask(this, eventName, params, 1))
    }

    @JavascriptInterface
    fun launchPurchase(product: String, flag: Boolean, functionId: String) {
        // A malformed product JSON is replaced by an empty object, so PurchaseTask still runs with
        // every field empty.
        val productInfo = try {
            JSONObject(product)
        } catch (e: JSONException) {
            e.printStackTrace()
            JSONObject()
        }
        host ?: return
        handler.post(PurchaseTask(this, productInfo, flag, functionId))
    }

    @JavascriptInterface
    fun openAppMarket() {
        host ?: return
        handler.post(ActionTask(this, 2))
    }

    @JavascriptInterface
    fun isShareSupport(): Boolean = true

    @JavascriptInterface
    fun isUriValid(uri: String): Boolean {
        host ?: return false
        if (uri.startsWith("http") && Uri.parse(uri).normalizeScheme().host == "h5") {
            return true
        }
        // Otherwise the scheme must be the app's custom one, and its path must match the first
        // element of at least one DeepLinkRouter route.
        return Uri.parse(uri).normalizeScheme().scheme == "tsyqapp" &&
            DeepLinkRouter.routes.any {
                it.first.matches(Uri.parse(uri).normalizeScheme().path.orEmpty())
            }
    }

    companion object {
        @JvmStatic
        fun jsonToBundle(json: String): Bundle {
            val bundle = Bundle()
            try {
                val root = JSONObject(json)
                val keys = root.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    bundle.putString(key, root.getString(key))
                }
            } catch (ignored: Exception) {
            }
            return bundle
        }
    }
}
