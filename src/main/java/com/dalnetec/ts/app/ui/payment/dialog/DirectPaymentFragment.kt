/*
 * Shows a bottom dialog that runs one purchase straight from its launch arguments, without a
 * product list for the user to pick from. It builds payment helpers for the usable platforms and
 * passes them, with the arguments, to a PaymentDialogViewModel. Four view-model subjects then
 * drive the flow. The channel list decides whether to start a purchase or show content. A created
 * order is either consumed through its helper or opened as a deep link. Purchases from the billing
 * listener become CompleteOrder requests. The final product result broadcasts success and closes
 * the dialog once the pending-order counter drops to zero. The fragment is also the
 * PaymentListener for every helper, so purchase outcomes come back through onPurchase.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import analytics.AnalyticsHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.h0_2
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.billing2.CompleteOrder
import app.billing2.SkuWrapper
import broadcast.LocalBroadcasts
import com.dalnetec.ts.app.BaseVbDialogFragment
import com.dalnetec.ts.app.PlatformsConfig
import com.dalnetec.ts.app.R
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.ui.binding.PurchaseLoadingBinding
import errors.ErrorMessages
import gms.GmsConstants
import gms.GmsUtils
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GooglePlayPayment
import java.util.concurrent.atomic.AtomicInteger
import app.model.PaymentOrder as CompletedPurchase
import app.model.PaymentResult
import app.model.ProductInfo
import app.navigation.DeepLinkRouter
import app.payment.PaymentHelper
import app.platform.PaymentPlatforms
import app.payment2.ConsumeResult
import app.payment2.PurchaseInfo
import app.payment2.PurchaseResult
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import ui.status.StatusPresenter
import app.billing.ToastUtils

/**
 * Implements PaymentListener because paymentClients creates each helper with this fragment as its
 * callback target.
 */
@SensorsDataIgnoreTrackAppViewScreen
class DirectPaymentFragment : BaseVbDialogFragment<PurchaseLoadingBinding>(), PaymentListener {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PurchaseLoadingBinding =
        PurchaseLoadingBinding.bind(
            inflater.inflate(R.layout.fragment_direct_payment_layout, container, false)
        )

    /**
     * Left empty; all view setup and subscriptions happen in onViewCreated.
     */
    override fun initViews() {}

    /**
     * Set by startPurchase and read by reportProductDetail. reportPurchaseResult uses whether it
     * is null to choose a reporting branch, and clears it after the first result it reports.
     */
    private var selectedProduct: ProductInfo? = null

    /**
     * Grows with every successful channel emission, because entries are added and never replaced.
     * Analytics code looks up price, currency, amount and bonus here by skuId.
     */
    private val totalProductList: MutableList<ProductInfo> by lazy { arrayListOf() }

    /**
     * Assigned in onViewCreated before any subscription is made, so the subscribers can use it.
     */
    private lateinit var mStateHelper: StatusPresenter

    /**
     * Computed on first access and needs a context, so it must not be read before the fragment is
     * attached. Example: PLATFORMS ["googleplay", "huawei"] with a non-zero availability result
     * becomes ["huawei"]. A single-entry list is kept as it is, even when the check fails.
     */
    private val platforms: List<String> by lazy {
        val availabilityState = GmsUtils.instance
            .checkAvailability(requireContext(), GmsConstants.MIN_VERSION)

        PlatformsConfig.PLATFORMS.toMutableList().apply {
            if (size != 1) {
                // Google Play is dropped when the availability check does not succeed
                if (availabilityState != 0) remove("googleplay")
            }
        }
    }

    private val source: String? by lazy {
        arguments?.getString("source")
    }

    private val sourcePage: String by lazy {
        arguments?.getString("source_page").orEmpty()
    }

    /**
     * Empty when the argument is absent; a blank value makes the channel subscriber only show
     * content.
     */
    private val skuId: String by lazy {
        arguments?.getString("sku_id").orEmpty()
    }

    private val paymentChannel: String by lazy {
        arguments?.getString("payment_channel").orEmpty()
    }

    private val paymentType: String by lazy {
        arguments?.getString("payment_type").orEmpty()
    }

    /**
     * Defaults to 1 both when the key is missing and when there are no arguments at all.
     */
    private val orderType: Int by lazy { arguments?.getInt("order_type", 1) ?: 1 }

    private val price: String by lazy {
        arguments?.getString("price").orEmpty()
    }

    private val currencyCode: String by lazy {
        // Falls back to "USD" only when the key is missing; an empty string passed in is kept.
        arguments?.getString("currency_code") ?: "USD"
    }

    private val eventId: String? by lazy {
        arguments?.getString("event_id")
    }

    private val eventType: String? by lazy {
        arguments?.getString("event_type")
    }

    /**
     * Checked in onResume, which dismisses the dialog once and then resets the flag.
     */
    private var pendingDismiss = false

    private val countryCode: String by lazy {
        arguments?.getString("country_code").orEmpty()
    }

    /**
     * Keyed by platform name. Each helper observes the fragment's own lifecycle, not the view
     * lifecycle, so it lives from creation to destruction of the fragment. First read happens
     * while the view model is being built.
     */
    private val paymentClients: Map<String, PaymentHelper> by lazy {
        PaymentPlatforms.createPayments(
            requireContext(), this@DirectPaymentFragment, platforms
        ).apply {
            values.forEach {
                lifecycle.addObserver(it)
            }
        }
    }

    /**
     * ViewModelProvider keeps one instance per fragment, so the factory arguments only matter the
     * first time it is created; a recreated view reuses the existing helpers and state.
     */
    internal val viewModel: PaymentDialogViewModel by lazy {
        ViewModelProvider(
            this,
            PaymentDialogViewModelFactory(
                paymentClients,
                source,
                platforms,
                skuId,
                orderType,
                price,
                currencyCode
            )
        )[PaymentDialogViewModel::class.java]
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorsAnalytics.trackShowQuickPurchase(sourcePage, source, eventId, eventType)

        // The presenter follows the view lifecycle and has its empty and error views set up in
        // advance, so later subscribers only switch which one is shown.
        mStateHelper = StatusPresenter(binding!!.productPageState).apply {
            owner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showEmptyWithDesc(R.drawable.img_page_error, getString(R.string.state_list_empty))
            showErrorWithRetry(
                getString(R.string.state_empty_hint), DialogClickListener(this@DirectPaymentFragment, 0)
            )
        }

        // Registered here and removed in onDestroyView, so each created view holds exactly one
        // registration of the same lazily built receiver.
        LocalBroadcasts.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("vendor.intent.action.ACTION_H5_REFRESH"))

        disposables.add(
            viewModel.paymentChannelsSubject.hide()
                .doOnNext {
                    val status = it.status
                    if (status == SuccessState) {
                        // Unchecked cast; a success state on this subject is expected to carry a
                        // list of SkuWrapper.
                        val infos = it.data as List<SkuWrapper>?
                        if (!infos.isNullOrEmpty()) {
                            totalProductList.addAll(infos.map { i -> i.product })

                            if (skuId.isBlank()) {
                                mStateHelper.showContent()
                                return@doOnNext
                            }

                            if (paymentChannel.isBlank()) {
                                mStateHelper.showContent()
                                return@doOnNext
                            }

                            // Example: with skuId "s1" and channel "paypal", a matching entry
                            // starts the purchase with that product. With channel "card" and a
                            // non-blank paymentType, startPurchase(null) runs, so no start event
                            // is reported. With neither, content is shown.
                            val skuInfo =
                                infos.firstOrNull { i -> i.product.skuId == skuId }
                            if (skuInfo == null) {
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(R.string.payment_sku_not_support)
                                )
                                // Returns after the toast without changing the page state.
                                return@doOnNext
                            }

                            val product = skuInfo.product

                            if (paymentChannel == "googleplay" ||
                                        paymentChannel == "huawei" ||
                                        paymentChannel == "paypal") {
                                startPurchase(product)
                                return@doOnNext
                            }

                            if (paymentType.isNotBlank()) {
                                startPurchase(null)
                                return@doOnNext
                            }

                            mStateHelper.showContent()

                        } else if (skuId.isNotBlank()) {
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.payment_sku_not_support)
                            )
                        }
                    } else if (status == EmptyState) {
                        if (skuId.isNotBlank()) {
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.payment_sku_not_support)
                            )
                        }
                        // Shows the empty view whether or not a SKU was requested.
                        mStateHelper.showEmpty()
                    } else if (status is ErrorState) {
                        val msg = ErrorMessages.getErrorMsg(requireContext(), status.desc, status.code)
                        mStateHelper.setErrorDesc(msg)
                        mStateHelper.showError()
                    }
                }.subscribe())

        disposables.add(viewModel.paymentOrderSubject.hide()
            .doOnNext { state ->
                val status = state.status
                if (status == SuccessState) {
                    val completedPurchase = state.data as CompletedPurchase?
                    if (completedPurchase != null) {
                        val deepLink = completedPurchase.deepLink
                        // The choice uses the launch channel, not anything stored on the order.
                        // The helper is looked up by that same channel name.
                        if (paymentChannel == "huawei" ||
                            paymentChannel == "googleplay") {
                            paymentClients[paymentChannel]?.let { payment ->
                                PaymentHelper.consumePurchase(
                                    payment, this@DirectPaymentFragment,
                                    completedPurchase.sku,
                                    completedPurchase.orderId
                                )
                                // The start event is reported only when a helper exists for the
                                // channel.
                                reportProductDetail()
                            }
                        } else {
                            // Opens the order's deep link, passing "0" as the source when none was
                            // given.
                            DeepLinkRouter().openUriWithSource(
                                requireContext(),
                                deepLink, source ?: "0"
                            )
                        }
                        binding!!.flLoadingPurchase.isVisible
                    }
                } else if (status is ErrorState) {
                    val msg = ErrorMessages.getErrorMsg(requireContext(), status.desc, status.code)
                    ToastUtils.showToast(requireContext(), msg)
                }
            }.subscribe())

        disposables.add(viewModel.productSubject.hide()
            .doOnNext { state ->
                val status = state.status
                if (status == SuccessState) {
                    val result = state.data as PaymentResult?
                    if (result != null) {
                        // The helper is looked up with result.orderNo as the map key; when nothing
                        // matches, the whole result is ignored and the counter is not decremented.
                        val payment = paymentClients[result.orderNo]
                        if (payment != null) {
                            val msg = result.message
                            val code = result.code
                            // A non-200 code only adds a toast; the result code, broadcast and
                            // notifyPurchase below still run.
                            if (code != 200) {
                                ToastUtils.showToast(requireContext(), msg)
                            }
                            // Marks the host activity's result as RESULT_OK so whoever started it
                            // sees a completed payment.
                            requireActivity().setResult(Activity.RESULT_OK)
                            // Reset the stored VIP rewards time of the current user
                            val coreStore = AppStores.provideDataRepository().coreStore
                            coreStore.preferences.r(0L, "last_got_vip_rewards_time:" + coreStore.userId())
                            // Sent through the application context and carries the purchased SKU
                            // for listeners outside this dialog.
                            LocalBroadcasts.getInstance(requireContext().applicationContext)
                                .sendBroadcast(
                                    Intent("vendor.intent.action.H5_PURCHASE_SUCCESS").putExtra(
                                        "sku",
                                        result.skuId
                                    )
                                )
                            payment.notifyPurchase(result.purchaseToken, result.skuId)

                            if (code == 200) {
                                reportPurchaseResult(result.skuId, null, true)
                                // Example: priceCents 499 is reported as 4.99; a blank currency is
                                // reported as "USD".
                                totalProductList.find { i -> i.skuId == result.skuId }
                                    ?.let { productInfo ->
                                        AnalyticsHolder.trackPurchase(
                                            productInfo.priceCents / 100f,
                                            productInfo.currency.ifBlank {
                                                "USD"
                                            },
                                            source = source ?: "0"
                                        )
                                    }
                            }

                            // Example: two purchases raise the counter to 2. The first result
                            // brings it to 1 and the dialog stays open. The second brings it to 0,
                            // which sends the result broadcast, shows the message and dismisses.
                            if (pendingOrderCount.decrementAndGet() == 0) {
                                LocalBroadcasts.getInstance(requireContext())
                                    .sendBroadcast(Intent("vendor.intent.action.PAY_RESULT"))
                                ToastUtils.showToast(requireContext(), msg)
                                dismiss()
                            }
                        }
                    }
                } else if (status is ErrorState) {
                    val code = status.code
                    // Codes 9130 and 9131 are reported as a pending purchase
                    if (code == 9130 || code == 9131) {
                        ToastUtils.showToast(
                            requireContext(), getString(R.string.google_dialog_text_error_pending)
                        )
                    } else {
                        val msg = ErrorMessages.getErrorMsg(requireContext(), status.desc, code)
                        ToastUtils.showToast(requireContext(), msg)
                    }
                    // The failure is reported against the SKU of the view model's pending request,
                    // if there is one.
                    viewModel.pendingRequest?.let {
                        reportPurchaseResult(it.sku, code.toString(), false)
                    }
                }
            }.subscribe())

        disposables.add(viewModel.purchaseSubject.hide()
            .doOnNext { list ->
                if (list.isNotEmpty()) {
                    list.forEach {
                        val channel = it.channel
                        // Incremented before onNext, so a result that arrives during the emission
                        // already finds this order counted and cannot reach zero early.
                        pendingOrderCount.getAndIncrement()
                        // The app's own package name is sent with each purchase's token, order id
                        // and channel.
                        val completeOrder = CompleteOrder(
                            requireContext().packageName,
                            it.sku,
                            it.purchaseToken,
                            it.orderId,
                            channel
                        )
                        viewModel.completeOrderSubject.onNext(completeOrder)
                    }
                }
            }.subscribe())

        // Listens to SKU details only for the launch channel's helper. The disposable is held by
        // the view model, so it follows the view model's lifetime rather than this view's.
        viewModel.paymentClients[paymentChannel]?.let { client ->
            viewModel.disposables.add(
                client.skuDetailsObservable().doOnNext(DirectPayFetchProductsSubscribe(client, viewModel))
                    .subscribe()
            )
        }
    }

    /**
     * Lazy, so the instance registered in onViewCreated is the same one unregistered in
     * onDestroyView.
     */
    private val refreshReceiver by lazy {
        h0_2(this, 9)
    }

    /**
     * Searched and trimmed by reportPurchaseResult, matching entries by skuId.
     */
    private val pendingPurchases by lazy { arrayListOf<PurchaseInfo>() }
    private val pendingOrderCount by lazy { AtomicInteger(0) }

    /**
     * Forwards resume to the processor of the helper stored under "huawei" or, failing that,
     * "google_huawei". It also sets the window to full screen width, wrap-content height and
     * bottom gravity, re-applied on every resume.
     */
    override fun onResume() {
        super.onResume()
        ((paymentClients["huawei"] ?: paymentClients["google_huawei"]) as GooglePlayPayment?)
            ?.processor?.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        val width = displayMetrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        if (pendingDismiss) {
            // Refreshes user info before closing; the flag is cleared so later resumes do not
            // dismiss again.
            viewModel.userStore.getUserInfo().i()
            dismiss()
            pendingDismiss = false
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so the context is still available.
        LocalBroadcasts.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    override fun onCancel() {}

    override fun onSkuDetailsLoaded(purchases: List<*>) {
        // Unchecked cast; the listener delivers this list untyped.
        handleRestoredSubs(purchases as List<String>)
    }

    private fun handleRestoredSubs(purchases: List<String>) {

    }

    override fun onPurchasesRestored(purchases: List<*>) {}

    /**
     * Routes each platform outcome. An owned product shows a toast and restores bills. Success
     * feeds the purchase into purchaseSubject and on into the CompleteOrder path. Unknown and
     * unmatched statuses show an error dialog.
     */
    override fun onPurchase(result: PurchaseResult) {
        when (result.status) {
            ActionStatus.PRODUCT_OWNED -> {
                ToastUtils.showToast(requireContext(), getString(R.string.payment_owned))
                viewModel.restoreBills()
            }
            ActionStatus.NOT_LOGIN -> {

            }
            ActionStatus.USER_CANCEL -> {
                dismiss()
                // Once dismissal has detached the fragment, it returns here without the toast, the
                // retry or the report.
                if (!isAdded) return
                Toast.makeText(requireContext(), getString(R.string.cancel), Toast.LENGTH_SHORT)
                    .show()
                if (result.skuId.isNotEmpty()) {
                    // Uses the helper's platform name, falling back to "googleplay" when the
                    // channel has no helper.
                    val paymentName = (paymentClients[paymentChannel] as GooglePlayPayment?)
                        ?.platform ?: "googleplay"
                    viewModel.purchaseProduct(result.skuId, paymentName)
                }
                reportPurchaseResult(result.skuId, null, false)
            }
            ActionStatus.UNKNOWN_ERROR -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }
            ActionStatus.SUCCESS -> {
                if (result.purchaseInfo != null) {
                    val purchaseInfo = result.purchaseInfo!!
                    viewModel.purchaseSubject.onNext(listOf(purchaseInfo))
                }
            }
            else -> {
                showPurchaseError(result.skuId, result.errorCode, result.errorMsg)
            }
        }
    }

    /**
     * Swaps the state page for the loading view, logs an add-to-cart event with the source as
     * content id and a fixed "USD", and asks the view model to create the order. The selected
     * product is stored only afterwards, then the start event is reported; with a null product
     * nothing is reported.
     */
    private fun startPurchase(mProductInfo: ProductInfo?) {
        binding!!.productPageState.isGone = true
        binding!!.flLoadingPurchase.isVisible = true

        if (skuId == null) {
            ToastUtils.showToast(
                requireContext(),
                getString(R.string.text_create_order_failed)
            )
        } else {
            val source = source ?: "0"
            AnalyticsHolder.mFbLogger.logEvent(
                "fb_mobile_add_to_cart",
                bundleOf(
                    "fb_content_type" to "product",
                    "fb_content_id" to source,
                    "fb_currency" to "USD"
                )
            )

            viewModel.createOrder(skuId, paymentChannel, paymentType, countryCode)
        }

        selectedProduct = mProductInfo
        reportProductDetail()
    }

    /**
     * Returns early when detached, so neither the dialog nor the failure report happens. A null
     * SKU is reported as an empty string.
     */
    private fun showPurchaseError(sku: String?, errorCode: String?, msg: String?) {
        if (!isAdded) return
        val errorMsg = msg ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext()).run {
            setMessage(errorMsg)
            setPositiveButton(getString(R.string.confirm), null)
            setTitle(getString(R.string.dialog_title_error_purchase))
            create().show()
        }
        reportPurchaseResult(sku ?: "", errorCode, false)
    }

    /**
     * When a product was selected, it only completes the pending start event and clears the
     * selection, so only the first result after a start goes this way. Otherwise the matching
     * pending purchase is removed and the completion is tracked. The whole function returns if the
     * product is not in totalProductList.
     */
    private fun reportPurchaseResult(sku: String, errorCode: String?, success: Boolean) {
        if (selectedProduct == null) {
            pendingPurchases.find { it.skuId == sku }?.let {
                pendingPurchases.remove(it)
                val productInfo = totalProductList.find { pr -> pr.skuId == sku } ?: return

                val priceUnit = productInfo.priceCents / 100F
                // Any channel containing "huawei" maps to "huawei", e.g. "google_huawei"; every
                // other channel is reported as "googleplay".
                val channel =
                    if (paymentChannel.contains("huawei")) "huawei" else "googleplay"
                SensorsAnalytics.trackPurchaseCompleted(
                    coinsValue = productInfo.amount.toIntOrNull() ?: 0,
                    purchaseValue = priceUnit,
                    vouchersValue = productInfo.bonus.toIntOrNull() ?: 0,
                    productId = productInfo.skuId,
                    success = success,
                    purchaseMethod = channel,
                    purchaseType = orderType.toString(),
                    sourcePage = sourcePage,
                    errorCode = errorCode
                )
            }
        } else {
            SensorsAnalytics.completePendingPurchase(errorCode, success)
            selectedProduct = null
        }
    }

    /**
     * Does nothing without a selected product. Example: priceCents 1299 is tracked as a purchase
     * value of 12.99, with the launch channel as the purchase method.
     */
    private fun reportProductDetail() {
        val productInfo = selectedProduct
        if (productInfo != null) {
            val priceUnit = productInfo.priceCents / 100F
            SensorsAnalytics.trackStartPurchase(
                coinsValue = productInfo.amount.toIntOrNull() ?: 0,
                purchaseValue = priceUnit,
                vouchersValue = productInfo.bonus.toIntOrNull() ?: 0,
                productId = productInfo.skuId,
                purchaseType = orderType.toString(),
                sourcePage = sourcePage,
                purchaseMethod = paymentChannel,
                orderType = productInfo.productType.toString(),
                eventType = eventType,
                eventId = source
            )
        }
    }

    /**
     * Passes activity results to the same helper processor that onResume uses, so its flow can
     * continue after the platform screen returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ((paymentClients["huawei"] ?: paymentClients["google_huawei"]) as GooglePlayPayment?)
            ?.processor?.onActivityResult()
    }

    override fun onError(result: ConsumeResult) {}

    companion object {

        const val DEFAULT_INDEX = 0

    }

}
