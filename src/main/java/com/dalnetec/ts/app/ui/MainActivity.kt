/*
 * MainActivity hosts the bottom-tab home screen and routes incoming links into it. onCreate
 * inflates the layout and wires MainActivityListener to the navigation bar. It picks the starting
 * tab from the intent, starts restoring unfinished purchases through CompleteOrderViewModel, and
 * asks MainViewModel for version info, whose answer returns through updateSubject into
 * showVersionCheck. Deferred deep links arrive as Uri values on the application's deepLinkHandler.
 * resolveDeferredDeeplink handles each one and then sets the value back to null, and onResume asks
 * AppLinkData for them again on every resume. disposables2 and lifecycleObserver are held for the
 * activity's lifetime and released in onDestroy.
 */
package com.dalnetec.ts.app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.work.impl.l0_2
import androidx.work.impl.model.f_2
import app.platform.PaymentPlatforms
import ui.bookshelf.BookshelfFragment
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.DeepLinkHandler
import com.dalnetec.ts.app.EvbetorApp
import com.dalnetec.ts.app.PlatformsConfig
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.AccountCenterFragment
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.boutique.BoutiqueFragment
import com.dalnetec.ts.app.ui.recommend.RecommendFragment
import com.dalnetec.ts.app.ui.welfare.WelfareActivity
import com.facebook.appevents.g_2
import com.facebook.applinks.AppLinkData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.util.AppPreferences
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.MainHomeBinding
import dialogs.DialogFactory
import group.deny.platform_api.payment.PaymentListener
import io.reactivex.disposables.CompositeDisposable
import app.model.AppVersion
import app.billing2.CompleteOrder
import org.json.JSONObject
import app.payment2.ConsumeResult
import app.payment2.PurchaseResult
import app.payment2.PurchaseInfo
import app.navigation.DeepLinkRouter
import app.book.dao.DateFormatUtil
import app.holder.EmailUtils
import app.popup.UserActionPop
import com.dalnetec.ts.app.view.ExitDialog
import resource.ComponentResource
import resource.SuccessState

/**
 * Implements PaymentListener so the payment helpers built for restoreBillViewModel can report back
 * here; of its callbacks, only onPurchasesRestored and onSkuDetailsLoaded do any work.
 */
class MainActivity :
    BaseActivity(),
    PaymentListener {

    lateinit var binding: MainHomeBinding

    /**
     * Lazy, so nothing is built until restoreBills is first called in onCreate. That first access
     * creates one helper per configured platform and registers each as an observer of this
     * activity's lifecycle. It then hands the map to ViewModelFactory.
     */
    private val restoreBillViewModel: CompleteOrderViewModel by lazy {
        val paymentHelperMap = PaymentPlatforms.createHelpers(this, this, platforms)
        paymentHelperMap.values.forEach(lifecycle::addObserver)

        ViewModelProvider(this, ViewModelFactory(paymentHelperMap)).get(CompleteOrderViewModel::class.java)
    }
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Guards only the "ddl_type_firebase" branch, and only within this activity instance.
     */
    private var deferredDeeplinkHandled = false
    private val disposables2 = CompositeDisposable()

    private val platforms by lazy { PlatformsConfig.PLATFORMS.toList() }

    /**
     * Public so the update dialogs' callbacks can call updateApp; it is added to the lifecycle in
     * onCreate and removed in onDestroy.
     */
    val lifecycleObserver = UpdateSnackbar(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, and its root becomes the content view.
        binding = MainHomeBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))
        setContentView(binding.root)

        val app = application as EvbetorApp
        // distinctUntilChanged keeps the same Uri from being resolved twice in a row. The null
        // that resolveDeferredDeeplink writes back is skipped by its uri?.let.
        app.deepLinkHandler.distinctUntilChanged().observe(this) {
            resolveDeferredDeeplink(it, app)
        }

        // A null tint list keeps each tab icon's own colours.
        binding.mainHomeNavigation.itemIconTintList = null
        // Two separate listener instances share this activity: one handles a new tab choice and
        // one handles a tab chosen again.
        binding.mainHomeNavigation.setOnNavigationItemSelectedListener(MainActivityListener(this))
        // 重新选择的处理
        binding.mainHomeNavigation.setOnItemReselectedListener(MainActivityListener(this))
        // Runs after both listeners are set, because setting selectedItemId there fires one of
        // them, which calls showFragment.
        selectTabFromIntent()

        f_2.o()
        f_2.p()
        lifecycle.addObserver(lifecycleObserver)

        // 更新弹窗显示
        val disposable = mainViewModel.updateSubject
            .hide()
            .doOnNext { showVersionCheck(it) }
            .subscribe()
        // Added to disposables2 so the subscription ends in onDestroy.
        disposables2.add(disposable)

        // First access to restoreBillViewModel, which also creates and registers the payment
        // helpers.
        restoreBillViewModel.restoreBills()

        // Client environment: base url, channel, device and locale info
        l0_2(application).apply {
            b = "https://api.books.example/"
            d = g_2.b_4
            e = g_2.DEVICE_ID
            i = setOf(".books.example")
            f = g_2.LANG
            h = g_2.OPERATOR_INFO
            g = g_2.TIMEZONE
            c = g_2.UA
        }.e()

        // Unlike routeUriOrLogin, a failed route here passes the link as the login intent's data
        // rather than as extras.
        intent.getStringExtra("splash_act").orEmpty().let { deepActionUrl ->
            if (!deepActionUrl.isBlank()) {
                if (!DeepLinkRouter().route(this, deepActionUrl, "")) {
                    // 路由失败，跳转到登录页并带着 uri 参数
                    startActivity(
                        Intent(
                            this,
                            LoginActivity::class.java
                        ).apply {
                            data = Uri.parse(deepActionUrl)
                        }
                    )
                }
            }
        }

        // A stored value of 0 means no check has been recorded yet. A request is made whenever
        // startTimeOf the stored time differs from startTimeOf now; for example, a check yesterday
        // at 09:00 against today gives different values, so it requests again.
        val lastCheck = AppPreferences.mPreferences2.getLong("version_check_time", 0)
        if (DateFormatUtil.startTimeOf(lastCheck) != DateFormatUtil.startTimeOf(System.currentTimeMillis())) {
            // request new version info
            mainViewModel.requestUpdate()
        }
    }

    /**
     * Acts only on a SuccessState result that carries a non-null AppVersion; anything else is
     * ignored silently.
     */
    private fun showVersionCheck(result: ComponentResource<*>) {
        val context = this
        if (result.state == SuccessState) {
            val vi: AppVersion? = result.data as AppVersion?
            if (vi != null) {
                val versionCode: Int = try {
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    ).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    // If the package lookup fails, the installed code counts as 0, so any server
                    // version above 0 is treated as newer.
                    0
                }

                // For example, with 120 installed and the server sending 118, the method returns
                // unless forceShow is 1, in which case the dialog shows anyway.
                if (vi.versionCode <= versionCode && vi.forceShow != 1) {
                    return
                }
                // updateType 0 gives a dismissible dialog; every other value gives the forced one.
                when (vi.updateType) {
                    0 -> {
                        // 可取消
                        val negativeText: CharSequence? =
                            context.getString(R.string.version_dia_negative)
                        val positiveText: CharSequence? =
                            context.getString(R.string.version_dia_positive)

                        val title = context.getString(R.string.version_dia_title)
                        val desc = context.getString(R.string.version_dia_desc)
                        val dialog = DialogFactory.create(
                            true, title, desc, negativeText, positiveText
                        )
                        dialog.onPositive = {
                            context.lifecycleObserver.updateApp(vi.updateType)
                        }
                        dialog.showDialog(context.supportFragmentManager)
                        // write check time
                        AppPreferences.mPreferences2.edit {
                            this.putLong("version_check_time", System.currentTimeMillis())
                        }
                    } else -> {
                        // 不可取消
                        val negativeText: CharSequence? =
                            context.getString(R.string.version_dia_negative_forced)
                        val positiveText: CharSequence? =
                            context.getString(R.string.version_dia_positive)
                        val title = context.getString(R.string.version_dia_title)
                        val desc = context.getString(R.string.version_dia_desc_forced)

                        val dialog = DialogFactory.create(
                            false, title, desc, negativeText, positiveText
                        )
                        // Declining the forced update closes this activity. setCancelable(false)
                        // stops back or an outside touch from dismissing the dialog.
                        dialog.onNegative = {
                            context.finish()
                        }
                        dialog.onPositive = {
                            context.lifecycleObserver.updateApp(vi.updateType)
                        }
                        dialog.setCancelable(false)
                        dialog.showDialog(context.supportFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Collects every query parameter whose name contains "ndl_" and whose value is not blank; this
     * map goes to the analytics call and to f_2.s. For example,
     * "?ddl_type=ddl_type_fb&ndl_a=x&ndl_b=" yields {ndl_a=x}.
     */
    private fun resolveDeferredDeeplink(uri: Uri?, context: EvbetorApp) {
        uri?.let {
            val map: MutableMap<String, String> = mutableMapOf()

            it.queryParameterNames.forEach { key: String ->
                if (key.contains("ndl_")) {
                    it.getQueryParameter(key)?.takeIf { param ->
                        !param.isBlank()
                    }?.let { value ->
                        map[key] = value
                    }
                }
            }
            // A missing ddl_type reads as "", which falls to the else branch and routes with the
            // tag "other".
            when (it.getQueryParameter("ddl_type").orEmpty()) {
                "ddl_type_onelink" -> routeUriOrLogin(it, "ddl_onelink")
                "ddl_type_fb" -> {
                    recordFirstUpdateChannel("fbads")
                    SensorsAnalytics.trackDeepLink("facebook", map)
                    routeUriOrLogin(it, "ddl_fb")
                }
                "ddl_type_firebase" ->
                    if (!deferredDeeplinkHandled) {
                        recordFirstUpdateChannel("gads")
                        SensorsAnalytics.trackDeepLink("google", map)
                        deferredDeeplinkHandled = true

                        val embedChannel = it.getQueryParameter("refer").orEmpty()
                        // A non-blank "refer" parameter becomes the route tag; otherwise the tag
                        // is "ddl_google".
                        routeUriOrLogin(it, embedChannel.takeIf { str -> str.isBlank().not() }
                            ?: "ddl_google")
                    }
                else -> {
                    routeUriOrLogin(it, "other")
                }
            }
            f_2.s(map)
            // make data consumed
            context.deepLinkHandler.value = null
        }
    }

    /**
     * Choice 1 calls the superclass onBackPressed, skipping this class's override so the exit
     * dialog does not open again. Choice 2 opens WelfareActivity, and other values do nothing.
     * Every click is reported to trackDialog.
     */
    private fun onExitDialogClick(di: DialogInterface, i: Int) {
        when (i) {
            1 ->
                super.onBackPressed()
            2 ->
                WelfareActivity.start(this)
            else -> {
                // do nothing
            }
        }
        SensorsDataAutoTrackHelper.trackDialog(
            di,
            i
        )
    }

    /**
     * A configured action pop for the "APP" page is tried first. If tryShowDetail returns true,
     * the exit dialog is skipped.
     */
    override fun onBackPressed() {
        val page = "APP"
        val userActions = EmailUtils.actionDialogData
        val appAction = userActions?.pops?.get(page) as UserActionPop?
        if (userActions != null && appAction != null && page != "reader" &&
            tryShowDetail(page, appAction, "exit")
        ) {
            return
        }
        // canDisplay is true only when the "has_benefits" preference is true (default true) and
        // getCoreCount is not 0.
        val canDisplay = mainViewModel
            .repository
            .coreStore.preferences
            .getBoolean("has_benefits", true) &&
            !(AppStores.getCoreCount() == 0)
        val exitDialog = ExitDialog(this, canDisplay).apply {
            this.clickListener = DialogInterface.OnClickListener(this@MainActivity::onExitDialogClick)
        }
        exitDialog.show()
    }

    /**
     * Reuses a fragment already registered under the tag, or else creates one. It replaces the
     * container's content under that tag so later lookups by tag can find it. A tag not in tabKeys
     * throws IllegalArgumentException.
     */
    fun showFragment(tag: String) {
        supportFragmentManager.commit {
            var fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment == null) {
                fragment = when {
                    tabKeys[0] == tag -> {
                        BookshelfFragment()
                    }
                    // The third key builds BoutiqueFragment. Its guide overlay shows only the
                    // first time this branch runs, because the flag is saved as soon as the
                    // overlay is made visible.
                    tabKeys[2] == tag -> {
                        // 精品引导只显示一次
                        val sharedPreferences =
                            getSharedPreferences("boutique_guider", Context.MODE_PRIVATE)
                        if (sharedPreferences.getBoolean("boutique", false)) {
                            binding.guiderBoutique.visibility = View.GONE
                        } else {
                            binding.guiderBoutique.visibility = View.VISIBLE
                            sharedPreferences.edit().putBoolean("boutique", true).apply()
                            binding.guiderBoutique.setOnClickListener(UpdateBannerClickListener(this@MainActivity, 1))
                        }
                        BoutiqueFragment()
                    }
                    // Only the second key is matched ignoring case.
                    tabKeys[1].equals(tag, ignoreCase = true) -> {
                        RecommendFragment()
                    }
                    tabKeys[3] == tag -> {
                        AccountCenterFragment()
                    }
                    else -> throw IllegalArgumentException("there is no fragment for tag:$tag")
                }
            }

            this.replace(R.id.main_home_container, fragment, tag)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so selectTabFromIntent reads the new one.
        setIntent(intent)
        selectTabFromIntent()
    }

    /**
     * A data Uri takes precedence over the "tab" extra. A last path segment of "h5" routes the
     * "url" query parameter and selects no named tab; any other last segment is used as the tab
     * key.
     */
    fun selectTabFromIntent() {
        // 处理 Deep link
        val newTab: String?
        val data = intent.data
        if (data != null) {
            if (data.lastPathSegment == "h5") {
                val url = data.getQueryParameter("url").orEmpty()
                // 当识别是 H5 跳转协议的时候直接跳转
                DeepLinkRouter().route(this, url, "")
                newTab = null
            } else {
                newTab = data.lastPathSegment
            }
        } else {
            newTab = intent.getStringExtra("tab")
        }

        // An unknown or null key gives -1, which falls back to index 1. For example, ".../user"
        // gives index 3 (main_mine), while ".../h5" gives main_store.
        val i = tabKeys.indexOf(newTab)
        // 仅相应预设的 tab 标识
        val tabSelectId = tabMenuIds[if (i < 0) { 1 } else { i }]
        // Fires the selection listener, or the reselection listener if this tab is already
        // selected.
        binding.mainHomeNavigation.selectedItemId = tabSelectId

        intent.getStringExtra("deeplink")?.let {
            if (it.isNotEmpty()) {
                // The intent is replaced with an empty one before routing, so a later call in this
                // instance does not route the same link again. Its data and "tab" extra are lost
                // as well.
                intent = Intent()
                DeepLinkRouter().route(this@MainActivity, it, "")
            }
        }
    }

    /**
     * When routing fails, LoginActivity receives the link as "login_uri" and the tag as
     * "source_page".
     */
    fun routeUriOrLogin(uri: Uri, tag: String) {
        if (!DeepLinkRouter().route(this, uri.toString(), tag)) {
            // 路由失败，跳转到登录页并带着 uri 参数
            startActivity(
                Intent(this, LoginActivity::class.java).apply {
                    putExtra("login_uri", uri.toString())
                    putExtra("source_page", tag)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the update subscription but leaves the container usable.
        disposables2.clear()
        lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Runs only while "is_first_update_channel" reads true (default true). profileSetOnce sets
     * from_channel only if it was not already set.
     */
    fun recordFirstUpdateChannel(channel: String) {
        if (mainViewModel.repository.coreStore.preferences.getBoolean("is_first_update_channel", true)) {
            val profile = JSONObject()
            profile.put("from_channel", channel)
            SensorsAnalytics.sensorsApi?.profileSetOnce(profile)
            mainViewModel.repository.setSensorsChannel(channel)
            f_2.d()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    fun handleRestoredSubs(restoreSubsSkus: List<*>) {
    }

    /**
     * Each restored purchase becomes a CompleteOrder, with this app's package name and
     * "googleplay", pushed into resultSubject.
     */
    override fun onPurchasesRestored(restoreSkus: List<*>) {
        for (item in restoreSkus as List<PurchaseInfo>) {
            restoreBillViewModel
                .resultSubject
                .onNext(
                    CompleteOrder(
                        packageName,
                        item.skuId,
                        item.purchaseToken,
                        item.orderId,
                        "googleplay"
                    )
                )
        }
    }

    override fun onSkuDetailsLoaded(restoreSubsSkus: List<*>) {
        handleRestoredSubs(restoreSubsSkus)
    }

    override fun onCancel() {
    }

    override fun onPurchase(purchaseResult: PurchaseResult) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onError(consumeResult: ConsumeResult) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a deferred link can arrive after onCreate; the handler is built
        // on the application object.
        AppLinkData.fetchDeferredAppLinkData(this, DeepLinkHandler(application as EvbetorApp))
    }

    /**
     * tabKeys and tabMenuIds are parallel: index i of one matches index i of the other. Reordering
     * only one breaks both the tab selection and showFragment.
     */
    companion object {
        val tabKeys = arrayOf("bookshelf", "store", "recommend", "user")
        val tabMenuIds = arrayOf(
            R.id.main_bookshelf,
            R.id.main_store,
            R.id.main_recommend,
            R.id.main_mine
        )
    }
}

/** The bottom tabs of MainActivity: a tab chosen shows its page, a tab chosen again goes to its top. */
class MainActivityListener(private val activity: MainActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnItemReselectedListener {

    /**
     * Translates the menu id to a tab key by position. Returning false for an unknown id leaves
     * the item unselected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val index = MainActivity.tabMenuIds.indexOf(item.itemId)
        if (index < 0) {
            return false
        }
        activity.showFragment(MainActivity.tabKeys[index])
        return true
    }

    /**
     * The page is refreshed only if the tab's fragment implements ScrollToTopable; other fragments
     * ignore the reselection.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        val index = MainActivity.tabMenuIds.indexOf(item.itemId)
        if (index >= 0) {
            // The first tab is selected from the start, so asking for it (the "tab" extra) comes here before its page exists.
            if (activity.supportFragmentManager.findFragmentByTag(MainActivity.tabKeys[index]) == null) activity.showFragment(MainActivity.tabKeys[index])
            (activity.supportFragmentManager.findFragmentByTag(MainActivity.tabKeys[index]) as? ScrollToTopable)
                ?.refreshCurrentPage()
        }
    }
}
