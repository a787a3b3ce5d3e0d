package webbridge

import android.webkit.WebView
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Talks to the page a web screen shows: calls a page function by name with one JSON argument,
 * either a menu action the page set up (dispatch) or the callback id the page handed to the bridge
 * (invokeCallback). The WebView is held weakly, so a destroyed screen is not kept alive.
 */
class WebViewDelegate(webView: WebView) {

    val webViewRef = WeakReference(webView)

    fun dispatch(action: String, data: JSONObject) = call(action, data)

    fun invokeCallback(callback: String, data: JSONObject) = call(callback, data)

    private fun call(function: String, data: JSONObject) {
        if (function.isEmpty()) return
        val webView = webViewRef.get() ?: return
        webView.post { webView.evaluateJavascript("javascript:$function($data)", null) }
    }
}
