/*
 * Hosts a WebView page taken from the "url" argument and connects it to the toolbar, a menu
 * dialog, file-chooser results and three local broadcasts. onCreate reads the arguments.
 * onViewCreated then builds the WebView delegate, registers the receivers, configures settings and
 * clients, and calls loadPage last. onDestroyView undoes the registrations and destroys the
 * WebView. Only pages whose host passes isH5Host get JavaScript, the "AndroidProxy" bridge, extra
 * query parameters and app headers; other hosts load unchanged. onPause and onResume detach and
 * reattach mBugFixed's layout listener, so it only runs while the fragment is resumed.
 */
package com.dalnetec.ts.app.ui.common

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.u0_2
import app.ui.binding.WebPageBinding
import broadcast.LocalBroadcasts
import com.bumptech.glide.c_2
import com.dalnetec.ts.app.BaseVbFragment
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AndroidBug5497Workaround
import com.evbetor.app.util.LayoutListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import config.AppConstants
import kotlin.reflect.w_2
import org.json.JSONObject
import ui.status.StatusPresenter
import screen.ScreenUtils
import app.webbridge.JsBridge
import webbridge.WebViewDelegate
import java.io.FileOutputStream
import java.util.Locale

/**
 * 外部链接WebView
 */
class ExternalWebFragment : BaseVbFragment<WebPageBinding>(), ScreenAutoTracker {

    /**
     * Assigned only in onCreate from arguments; onViewCreated parses it, so arguments must be set
     * before the view is created.
     */
    lateinit var mUrl: String
    lateinit var source: String
    var showTitleBar: Boolean = false
    var permitThemeLight: Boolean = false

    /**
     * Answered once and set back to null by onActivityResult for request code 1001.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    lateinit var mDelegate: WebViewDelegate

    lateinit var mBugFixed: AndroidBug5497Workaround

    val viewModel by activityViewModels<CommonViewModel>()

    var statusLayoutHelper: StatusPresenter? = null

    var appName: String? = null

    /**
     * Lazy, so arguments are read on first use; false when arguments or the key are absent.
     */
    val fromFeedBack: Boolean by lazy {
        arguments?.getBoolean("from_feed_back") ?: false
    }

    override fun getPageName(): String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebPageBinding {
        return WebPageBinding.bind(inflater.inflate(R.layout.web_page, container, false))
    }

    /**
     * 创建菜单对话框
     */
    fun createMenuDialog(): MenuDialog {
        val dialog = MenuDialog()
        // Items that carry an "action" string are forwarded to the page through the delegate with
        // an empty JSON payload; the dialog is dismissed either way.
        dialog.onItemSelected = {
            val actionName = it.getString("action")
            if (actionName != null) {
                mDelegate.dispatch(actionName, JSONObject())
            }
            dialog.dismiss()
        }

        // Navigation and report actions run on dismissal with the chosen Action; any other value
        // does nothing.
        dialog.onDismissed = {
            when (it) {
                Action.REFRESH -> {
                    // The progress bar is reset to zero and shown before the reload so it restarts
                    // visibly.
                    binding!!.webProgress.progress = 0
                    binding!!.webProgress.isVisible = true
                    binding!!.webView.reload()
                }
                Action.BACK -> binding!!.webView.goBack()
                Action.FORWARD -> binding!!.webView.goForward()
                Action.REPORT -> {
                    // drawingCache only holds the rendered WebView while the drawing cache is
                    // enabled; finally turns it off and destroys it even when writing fails.
                    binding!!.webView.isDrawingCacheEnabled = true
                    val bitmap = binding!!.webView.drawingCache
                    try {
                        val cacheDir = requireActivity().cacheDir
                        val filePath = "$cacheDir/webview_snapshot.jpg"
                        val fos = FileOutputStream(filePath)
                        // use closes the stream after compress; written is false if JPEG encoding
                        // at quality 70 did not succeed.
                        val written = fos.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }
                        bitmap.recycle()
                        // Set only after a successful write; it is cleared again once the dialog is shown.
                        snapshotPath = if (written) filePath else null
                    } catch (e: Exception) {
                        snapshotPath = null
                        e.printStackTrace()
                    } finally {
                        bitmap.recycle()
                        binding!!.webView.isDrawingCacheEnabled = false
                        binding!!.webView.destroyDrawingCache()
                    }
                    // The report dialog receives the current URL and the snapshot path, which is
                    // null when no file was written.
                    val reportDialog = WebReportDialog()
                    reportDialog.arguments = Bundle().apply {
                        putString("web_url", binding!!.webView.url)
                        putString("photo_file", snapshotPath)
                    }
                    WebReportDialog.showDialog(reportDialog, childFragmentManager)
                    snapshotPath = null
                }
                else -> Unit
            }
        }
        return dialog
    }

    private var snapshotPath: String? = null

    private var layoutListener: LayoutListener? = null

    /** Page callback ids of purchases started from the page, by sku; answered once each. */
    val pendingCallbacks = HashMap<String, String>()
    /**
     * Registered for the H5 refresh action in onViewCreated and unregistered in onDestroyView; the
     * login and purchase receivers below follow the same pairing.
     */
    private val refreshReceiver = WebFragmentReceiver(this, 2)

    private val loginReceiver = WebFragmentReceiver(this, 0)

    private val purchaseReceiver = WebFragmentReceiver(this, 1)

    /**
     * Matches the base host or any subdomain of it, ignoring case and a leading dot in the
     * constant. For a base of ".example.com", "example.com" and "m.example.com" match, but
     * "badexample.com" does not, because the suffix check includes the dot. A null or empty host,
     * or an empty base, gives false.
     */
    private fun isH5Host(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        val base = AppConstants.H5_BASE_HOST.toString().trimStart('.')
        if (base.isEmpty()) return false
        return host.equals(base, ignoreCase = true) || host.endsWith(".$base", ignoreCase = true)
    }

    /**
     * H5 hosts get user_id and lang query parameters plus channel and version headers; other URLs
     * load as given; a URL without a host is not loaded.
     */
    fun loadPage(target: String) {
        val host = Uri.parse(target).host
        if (host != null) {
            if (isH5Host(host)) {
                val targetWithParams = Uri.parse(target).buildUpon()
                    .appendQueryParameter("user_id", AppStores.getCoreCount().toString())
                    .run {
                        val current = w_2.i()
                        // Simplified Chinese maps to "zh-CN"; every other locale ends in "zh-TW".
                        val locale = if (current == Locale.SIMPLIFIED_CHINESE) {
                            "zh-CN"
                        } else if (current == Locale.TRADITIONAL_CHINESE) {
                            "zh-TW"
                        } else {
                            "zh-TW"
                        }
                        appendQueryParameter("lang", locale)
                    }.build()
                val headers = hashMapOf(
                    "X-App-Channel" to c_2.d,
                    "X-App-Version" to c_2.c
                )
                binding!!.webView.loadUrl(targetWithParams.toString(), headers)
            } else {
                binding!!.webView.loadUrl(target)
            }
        }
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", "h5")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 reloads only on RESULT_OK; request 2020 is passed on to the
        // "PaymentDialogFragment" child if one is attached.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding!!.webView.reload()
        } else if (requestCode ==
            2020
        ) {
            childFragmentManager.findFragmentByTag("PaymentDialogFragment")?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        } else if (requestCode == 1001) {
            // File-chooser result: a null intent is treated as a cancel and answered with null.
            var result: Array<Uri>? = null
            val isCancel = data == null
            if (isCancel) {
                filePathCallback?.onReceiveValue(result)
                filePathCallback = null
                return
            }
            //获取返回的数据
            val dataString = data?.dataString
            val clipData: ClipData? = data?.clipData
            if (clipData != null) {
                //ClipData 中获取Uri数组
                result = Array(clipData.itemCount) {
                    clipData.getItemAt(it).uri
                }
            }
            // When both are present, the single dataString Uri replaces the ClipData list; when
            // neither is present, result stays null.
            if (dataString != null) {
                // 从返回的 intent 中直接获取 Uri
                result = arrayOf(Uri.parse(dataString))
            }
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind a transparent status bar; the flags are OR-ed into the current
        // visibility so existing flags are kept.
        activity?.let { activity ->
            //设置沉浸式状态栏
            val decorView = activity.window.decorView
            val vis = decorView.systemUiVisibility
            decorView.systemUiVisibility = vis or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.statusBarColor = Color.TRANSPARENT
        }

        arguments?.let {
            mUrl = it.getString("url", "")
            source = it.getString("source", "0")
            showTitleBar = it.getBoolean("show_title_bar")
            permitThemeLight = it.getBoolean("permit_theme_light")
        }
        // The back-press callback is bound to this fragment's lifecycle, so it is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, u0_2(this))

        appName = AppInfoUtils.getAppName(requireContext().applicationContext).toString()
    }

    override fun onDestroyView() {
        // 解绑，避免内存泄露
        mBugFixed.contentChild = null
        mBugFixed.content = null
        mBugFixed.layoutObserver = null

        // Destroyed before super while binding is still set; the three receivers registered in
        // onViewCreated are unregistered afterwards.
        binding!!.webView.destroy()
        super.onDestroyView()
        LocalBroadcasts.getInstance(requireContext())
            .unregister(refreshReceiver)
        LocalBroadcasts.getInstance(requireContext())
            .unregister(loginReceiver)
        LocalBroadcasts.getInstance(requireContext())
            .unregister(purchaseReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Removal is attempted only on a live observer, because ViewTreeObserver rejects calls
        // once it is no longer alive.
        if (mBugFixed.layoutObserver != null && mBugFixed.layoutObserver!!.isAlive)
            layoutListener?.let { mBugFixed.layoutObserver?.removeOnGlobalLayoutListener(it) }
        binding!!.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The observer stored earlier may have died, so a fresh one is taken from contentChild;
        // the new listener is kept in layoutListener for onPause to remove.
        if (mBugFixed.layoutObserver == null || !mBugFixed.layoutObserver!!.isAlive)
            mBugFixed.layoutObserver = mBugFixed.contentChild?.viewTreeObserver
        mBugFixed.layoutObserver?.addOnGlobalLayoutListener(LayoutListener(mBugFixed.layoutCallback, 0).also { layoutListener = it })
        binding!!.webView.onResume()
    }

    @Suppress("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDelegate = WebViewDelegate(binding!!.webView)

        LocalBroadcasts.getInstance(requireContext()).register(
            refreshReceiver,
            IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        )

        LocalBroadcasts.getInstance(requireContext()).register(
            loginReceiver,
            IntentFilter("elritix.intent.action.USER_LOGIN")
        )

        LocalBroadcasts.getInstance(requireContext()).register(
            purchaseReceiver,
            IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS")
        )

        mBugFixed = AndroidBug5497Workaround(requireActivity())
        val host = Uri.parse(mUrl).host
        // JavaScript and the bridge are decided once from the initial mUrl, not from pages
        // navigated to later.
        if (isH5Host(host)) {
            mDelegate.webViewRef.get()?.settings?.javaScriptEnabled = true
            binding!!.webView.run {
                settings.run {
                    javaScriptEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    domStorageEnabled = true
                    displayZoomControls = false
                    builtInZoomControls = false
                    userAgentString = "tsyqnovelapp/Android"
                    setSupportZoom(false)
                }
                // 移除系统默认注入的 JS 接口
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")
                // JsBridge is exposed to page scripts as "AndroidProxy", with a
                // WebFragmentJsonHelper for this fragment set as its host.
                val callback = WebFragmentJsonHelper(this@ExternalWebFragment)
                mDelegate.webViewRef.get()?.addJavascriptInterface(
                    JsBridge(context).apply {
                        this.host = callback
                    },
                    "AndroidProxy"
                )
            }
        }

        statusLayoutHelper = StatusPresenter(binding!!.statusLayout).apply {
            setErrorRetryListener { onRefresh() }
        }

        // Menu clicks open a fresh MenuDialog; the navigation button steps back through WebView
        // history and finishes the activity when there is none.
        binding!!.topPanel.isVisible = showTitleBar
        binding!!.toolbar.apply {
            inflateMenu(R.menu.web_menu)
            setOnMenuItemClickListener {
                val menuDialog = createMenuDialog()
                val dialogManager = childFragmentManager
                MenuDialog.showDialog(menuDialog, dialogManager)
                true
            }
            setNavigationOnClickListener {
                if (binding!!.webView.canGoBack()) {
                    binding!!.webView.goBack()
                } else {
                    requireActivity().finish()
                }
            }
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Cookies are accepted, but third-party cookies are refused for this WebView.
            setAcceptThirdPartyCookies(binding!!.webView, false)
        }

        binding!!.webView.webViewClient = FragmentWebViewClient(this)
        binding!!.webView.webChromeClient = FragmentWebChromeClient(this)

        binding!!.webRefreshLayout.apply {
            // The refresh listener stays attached, but pull gestures have no effect while
            // isEnabled is false; onRefresh is also reached from the error retry.
            isEnabled = false
            setOnRefreshListener { onRefresh() }
        }

        // Called last so the clients, bridge and cookie settings above already apply to the first
        // request.
        loadPage(mUrl)

        ScreenUtils.setLightStatusBar(requireActivity().window, true)
    }

    private fun onRefresh() {
        binding!!.webView.reload()
    }

    override fun getScreenUrl(): String {
        return "h5"
    }
}
