/*
 * Runs a bottom-anchored purchase dialog that lists products and payment channels, or starts a
 * purchase straight away when its arguments name a sku. Arguments are read lazily and passed with
 * the payment clients into PaymentDialogViewModel, whose subjects are observed on the main thread
 * from onViewCreated. Item clicks and the product list lead to order creation, and a created order
 * is then opened as a pay URL or handed to a store client. Purchases reported back through the
 * PaymentListener callbacks go to the view model for completion, and pendingCount gates the final
 * success dialog. The mutable fields currPlatform, currentChannel, channels and currentSku are
 * shared by all these handlers, so onViewCreated must run before clicks or callbacks use them.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import analytics.AnalyticsHolder as FbEventLogger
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
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing2.CompleteOrder
import app.billing2.SkuWrapper
import com.dalnetec.ts.app.BaseVbDialogFragment
import com.dalnetec.ts.app.PlatformsConfig
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.dalnetec.ts.app.ui.payment.PaymentItemClickListener
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.evbetor.app.view.RechargeSuccessDialog
import com.telrezo.app.analytics.SensorsAnalytics
import app.billing.ToastUtils
import app.ui.binding.ProductPageBinding
import errors.ErrorMessages
import group.deny.app.reader.ResourceUtils
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.android.schedulers.AndroidSchedulers
import v6.LoadingDialog
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.ProductInfo
import app.payment.PaymentHelper as PaymentClient
import app.payment2.ConsumeResult
import app.payment2.PurchaseResult
import app.payment2.PurchaseInfo
import app.payment2.SkuItem as SkuDetail
import app.payment2.SkuItem
import app.platform.PaymentPlatforms
import resource.ComponentLoading
import resource.ComponentResource
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import app.navigation.DeepLinkRouter
import ui.status.StatusPresenter
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements PaymentListener because paymentClients are created with this fragment as their
 * listener, so purchase outcomes arrive in onPurchase and the other overrides below.
 */
class PaymentDialogFragment : BaseVbDialogFragment<ProductPageBinding>(), PaymentListener {

    override fun initViews() {}

    /**
     * Inflates the dialog layout without attaching it to the container and wraps it in
     * ProductPageBinding, which the base class exposes as binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductPageBinding {
        val v = inflater.inflate(R.layout.dialog_fragment_payment_layout, container, false)
        return ProductPageBinding.bind(v)
    }

    private lateinit var controller: PaymentDialogController
    private lateinit var mStateHelper: StatusPresenter
    /**
     * When set, the next onResume refreshes user info through the view model, dismisses the dialog
     * and clears the flag.
     */
    var pendingClose: Boolean = false
    /**
     * Product the user last chose. A non-null value makes trackPurchaseResult take its second
     * branch and reportSelectedProduct send an event; both purchase-finishing paths reset it to
     * null.
     */
    private var currentSku: ProductInfo? = null
    /**
     * Set to platforms[0] in onViewCreated, so reading it earlier throws. It is later overwritten
     * by the first code of each non-empty channel list and by the platform in each successful
     * messageSubject pair.
     */
    private lateinit var currPlatform: String
    /**
     * Its type and extra go into createOrder, as empty strings while it is null.
     */
    private var currentChannel: PaymentChannel? = null
    /**
     * Replaced as a whole by each non-empty channelSubject emission. Click type 15 and
     * messageSubject look channels up by name, and productListChanged looks them up by type.
     */
    private val channels = ArrayList<PaymentChannel>()
    /**
     * Filled only when a sku argument was found in the product list. The analytics and fb purchase
     * logging look up coins, price and currency here and skip items that are not present.
     */
    private val totalProductList by lazy { arrayListOf<ProductInfo>() }

    /**
     * Calls requireContext, so it may first be read only once the fragment is attached. For
     * example, with PLATFORMS ["googleplay","paypal"] and a non-zero availability status (0 is
     * ConnectionResult.SUCCESS), the result is ["paypal"]. A one-entry list is kept unchanged even
     * when Play services are missing.
     */
    private val platforms by lazy {
        val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            requireContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        val list = PlatformsConfig.PLATFORMS.toMutableList()
        if (list.size != 1 && playServicesStatus != 0) {
            list.remove("googleplay")
        }
        list
    }

    /**
     * Handles clicks on the epoxy items: 13 selects a product, 15 a payment channel by name,
     * 29 the current sku position.
     */
    fun onItemClicked(type: Int, data: Any?) {
        when (type) {
            13 -> {
                if (data is SkuWrapper) {
                    val product = data.product
                    createOrder(product.id, currPlatform)
                    // currentSku must be set before reportSelectedProduct, which returns early
                    // while it is null.
                    currentSku = product
                    reportSelectedProduct()
                }
            }
            15 -> {
                if (data is String) {
                    // An unknown channel name returns before any loading state is emitted.
                    val channel = channels.firstOrNull { it.name == data } ?: return
                    val channelCode = channel.code
                    val channelName = channel.name
                    // The messageSubject subscriber shows the full-screen loading dialog for this
                    // state and hides it on any later non-loading state.
                    viewModel.messageSubject.onNext(ResourceUtils.loading<Any>())
                    // Codes other than "googleplay" and "huawei" either switch the channel for the
                    // requested sku or fetch that channel's product list. The two store codes load
                    // products through getProductList.
                    if (channelCode != "googleplay" && channelCode != "huawei") {
                        if (viewModel.skuId.isNotBlank()) {
                            viewModel.switchChannel(channelCode, channelName)
                            return
                        }
                        viewModel.fetchProductListByChannel(channelCode, channelName)
                        return
                    }
                    viewModel.getProductList(channelCode, channelName)
                }
            }
            29 -> {
                if (data is Int) {
                    controller.updateCurrentSku(data)
                }
            }
        }
    }

    /**
     * A null sku only shows a toast, with no logging and no order. Otherwise it logs an
     * add-to-cart event with source or "0", shows the loading dialog and asks the view model for
     * an order. The outcome comes back through paymentOrderSubject into paymentOrderChanged.
     */
    private fun createOrder(skuId: String?, channel: String) {
        if (skuId == null) {
            ToastUtils.showToast(requireContext(), getString(R.string.text_create_order_failed))
            return
        }
        FbEventLogger.mFbLogger.c("fb_mobile_add_to_cart", bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to (source ?: "0"),
                "fb_currency" to "USD"
        ))

        loadingDialog.message = getString(R.string.dialog_text_creating_order)
        loadingDialog.show()

        viewModel.createOrder(skuId, channel, currentChannel?.type.orEmpty(), currentChannel?.extra.orEmpty())
    }

    /**
     * Switches the view to the purchase loading frame and creates an order for the sku id from the
     * arguments on the current platform. Later, showPurchaseError and onPurchase check whether
     * that frame is visible to decide whether to close the whole dialog.
     */
    private fun startPurchase(productInfo: ProductInfo?, sku: SkuDetail?) {
        binding!!.productPageState.visibility = View.GONE
        binding!!.flLoadingPurchase.visibility = View.VISIBLE
        createOrder(skuId, currPlatform)
        currentSku = productInfo
        reportSelectedProduct()
    }

    /**
     * Keyed by platform string. Each client is added as a lifecycle observer, so it follows this
     * fragment's lifecycle from the first access.
     */
    private val paymentClients: Map<String, PaymentClient> by lazy {
        val payments = PaymentPlatforms.createPayments(requireContext(), this, platforms)
        payments.values.forEach { lifecycle.addObserver(it) }
        payments
    }

    /**
     * The argument fields below are read once, on first access. Missing strings become "", so
     * isNotBlank checks treat them as absent, but source, event_id and event_type stay null.
     * order_type defaults to 1 and currency_code to "USD".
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

    private val orderType by lazy {
        arguments?.getInt("order_type", 1) ?: 1
    }

    private val price: String by lazy {
        arguments?.getString("price").orEmpty()
    }

    private val currencyCode: String by lazy {
        arguments?.getString("currency_code") ?: "USD"
    }

    private val source by lazy {
        arguments?.getString("source")
    }

    private val sourcePage by lazy {
        arguments?.getString("source_page").orEmpty()
    }

    private val eventId by lazy {
        arguments?.getString("event_id")
    }

    private val eventType by lazy {
        arguments?.getString("event_type")
    }

    private val jumpActivity by lazy {
        arguments?.getBoolean("jump_activity") ?: false
    }

    /**
     * First access also builds paymentClients and platforms, so it needs an attached context.
     * ViewModelProvider scoped to this fragment returns the same instance for later calls through
     * the same store.
     */
    internal val viewModel by lazy {
        val factory = PaymentDialogViewModelFactory(paymentClients, source, platforms, skuId, orderType, price, currencyCode)
        ViewModelProvider(this, factory).get(PaymentDialogViewModel::class.java)
    }

    /**
     * Registered for the ACTION_H5_REFRESH broadcast in onViewCreated and unregistered in
     * onDestroyView.
     */
    private val refreshReceiver = h0_2(this, 10)

    /**
     * One dialog is shared by order creation, purchasing and purchase completion. Each step
     * rewrites its message before showing it.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Driven only by messageSubject states. Back can cancel it, but a touch outside cannot.
     */
    private val paymentLoadingDialog by lazy { PaymentLoadingDialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    } }

    /**
     * Counts purchases sent for completion but not yet answered. For example, two purchases raise
     * it to 2; the first result brings it to 1 with no dialog, and the second brings it to 0,
     * which dismisses the loading dialog and shows the success dialog.
     */
    private val pendingCount = AtomicInteger(0)

    /**
     * trackPurchaseResult reads and removes entries from this list while currentSku is null,
     * matching them by skuId.
     */
    private val pendingOrders = ArrayList<SkuItem>()

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Returns early when the fragment is detached, because the alert and getString need a context.
     * A null message falls back to the generic error text, and the error code is passed on as the
     * tracking transaction value.
     */
    private fun showPurchaseError(skuId: String?, errorCode: String?, message: String?) {
        if (!isAdded) {
            return
        }
        loadingDialog.dismiss()
        val msg = message ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext()).apply {
            setMessage(msg)
            setPositiveButton(getString(R.string.confirm), null)
            setTitle(getString(R.string.dialog_title_error_purchase))
        }.create().show()

        trackPurchaseResult(skuId, errorCode, false)

        // The loading frame is visible only after startPurchase, when no product list is behind
        // it, so the dialog closes instead.
        if (binding!!.flLoadingPurchase.visibility == View.VISIBLE) {
            dismiss()
        }
    }

    /**
     * With no currentSku, it removes the matching pending order and reports it with product data
     * from totalProductList. Price is stored in hundredths, so 499 is sent as 4.99. Any platform
     * containing "huawei" is reported as "huawei" and all others as "googleplay". With a
     * currentSku, it completes the pending purchase and clears the sku.
     */
    private fun trackPurchaseResult(skuId: String?, transactionId: String?, success: Boolean) {
        if (currentSku == null) {
            val sku = pendingOrders.firstOrNull { it.skuId == skuId }
            if (sku != null) {
                pendingOrders.remove(sku)
                val item = totalProductList.firstOrNull { it.id == skuId } ?: return
                val platform = if (currPlatform.contains("huawei")) "huawei" else "googleplay"
                SensorsAnalytics.trackPurchaseCompleted(
                    item.coins.toIntOrNull() ?: 0,
                    item.price / 100f,
                    item.bonusCoins.toIntOrNull() ?: 0,
                    item.id,
                    success,
                    platform,
                    orderType.toString(),
                    sourcePage,
                    transactionId
                )
            }
        } else {
            SensorsAnalytics.completePendingPurchase(transactionId, success)
            currentSku = null
        }
    }

    /**
     * Does nothing while currentSku is null. Coin strings that are not numeric are reported as 0.
     */
    private fun reportSelectedProduct() {
        val item = currentSku ?: return

        SensorsAnalytics.trackStartPurchase(
            item.coins.toIntOrNull() ?: 0, item.price / 100f,
            item.bonusCoins.toIntOrNull() ?: 0, item.id, "1", sourcePage,
            currPlatform, item.tag.toString(),
            eventType, source
        )
    }

    override fun onPurchase(purchaseResult: PurchaseResult) {
        val status = purchaseResult.status
        Objects.toString(status)
        val purchase = purchaseResult.purchaseInfo
        Objects.toString(purchase)
        // Branches follow the ordinals of ActionStatus.
        when (status.ordinal) {
            0 -> {
                if (purchase != null) {
                    // The purchase is wrapped in a one-element list for purchasesSubject. When the
                    // result carries no purchase info, nothing happens.
                    viewModel.purchasesSubject.onNext(listOf(purchase))
                }
            }
            4 -> {
                // Runs only while the fragment is added. A non-empty sku is requested again
                // through the view model on the current client's platform, or "googleplay" if
                // there is none. The dialog closes only in direct-purchase mode.
                val sku = purchaseResult.skuId
                if (isAdded) {
                    if (sku.isNotEmpty()) {
                        val googlePlayPayment = paymentClients[currPlatform] as GooglePlayPayment?
                        viewModel.purchaseProduct(sku, googlePlayPayment?.platform ?: "googleplay")
                    }
                    currentSku = null
                    if (binding!!.flLoadingPurchase.visibility == View.VISIBLE) {
                        dismiss()
                    }
                }
            }
            // This status is left without any action.
            1 -> {
            }
            // Shows the "owned" toast and asks the view model to restore bills instead of treating
            // the status as an error.
            3 -> {
                Toast.makeText(requireContext(), getString(R.string.payment_owned), Toast.LENGTH_SHORT).show()
                viewModel.restoreBills()
            }
            else -> {
                // Every other ordinal shows the error alert.
                showPurchaseError(purchaseResult.skuId, purchaseResult.errorCode, purchaseResult.errorMsg)
            }
        }
    }

    override fun onError(consumeResult: ConsumeResult) {

    }

    override fun onSkuDetailsLoaded(restoreSubsSkus: List<*>) {
        handleRestoredSubs(restoreSubsSkus as List<SkuItem>)
    }

    override fun onPurchasesRestored(restoreSkus: List<*>) {
    }

    override fun onCancel() {}

    private fun handleRestoredSubs(restoreSubsSkus: List<SkuItem>) {
    }

    /**
     * Maps each state of the product-list resource onto the status view. A successful list either
     * starts a purchase right away or is shown for the user to pick from.
     */
    private fun productListChanged(resource: ComponentResource<*>) {
        when (val state = resource.state) {
            ComponentLoading -> {
                mStateHelper.showLoading()
            }
            SuccessState -> {
                val list = resource.data as List<SkuWrapper>?
                if (list != null && list.isNotEmpty()) {
                    // With a requested sku that is not in the list, it shows a toast and returns,
                    // so the list is never displayed.
                    if (skuId.isNotBlank()) {
                        val sku = list.firstOrNull { s ->
                            s.product.id == skuId
                        }
                        if (sku == null) {
                            ToastUtils.showToast(
                                requireContext(), getString(R.string.payment_sku_not_support)
                            )
                            return
                        }
                        // 支付前返回的产品列表，用于数据上报时的数据比对。
                        totalProductList.addAll(list.map { item -> item.product })
                        // An explicit channel argument wins. "googleplay", "huawei" and "paypal"
                        // start purchasing at once. Other codes start once paymentType selects a
                        // channel by type (currentChannel may end up null), or show the list when
                        // no type was given.
                        if (paymentChannel.isNotBlank()) {
                            when (paymentChannel) {
                                "googleplay", "huawei", "paypal" -> {
                                    startPurchase(sku.product, list[0].sku)
                                }
                                else -> {
                                    if (paymentType.isNotBlank()) {
                                        currentChannel = channels.firstOrNull { item -> item.type == paymentType }
                                        startPurchase(null, null)
                                    } else {
                                        mStateHelper.showContent()
                                        controller.setProducts(channels, list)
                                    }
                                }
                            }
                        } else if (channels.size == 1) {
                            when (channels[0].code) {
                                "googleplay", "huawei", "paypal" -> {
                                    startPurchase(sku.product, list[0].sku)
                                }
                                else -> {
                                    if (paymentType.isNotBlank()) {
                                        currentChannel = channels[0]
                                        startPurchase(null, null)
                                    } else {
                                        mStateHelper.showContent()
                                        controller.setProducts(channels, list)
                                    }
                                }
                            }
                        } else {
                            // Several channels and no channel argument leave the choice to the
                            // user.
                            mStateHelper.showContent()
                            controller.setProducts(channels, list)
                        }
                    } else {
                        mStateHelper.showContent()
                        controller.setProducts(channels, list)
                    }
                } else {
                    // A successful but empty or null list shows a toast for a requested sku and
                    // leaves the status view as it was.
                    if (skuId.isNotBlank()) {
                        ToastUtils.showToast(
                            requireContext(), getString(R.string.payment_sku_not_support)
                        )
                    }
                }
            }
            EmptyState -> {
                if (skuId.isNotBlank()) {
                    ToastUtils.showToast(
                        requireContext(), getString(R.string.payment_sku_not_support)
                    )
                }
                mStateHelper.showEmpty()
            }
            is ErrorState -> {
                mStateHelper.setErrorDesc(ErrorMessages.getErrorMessage(requireContext(), state.desc, state.code))
                mStateHelper.showError()
            }
            else -> {}
        }
    }

    /**
     * The loading message changes to "purchasing" while the order is created. A null order on
     * success leaves that dialog showing.
     */
    private fun paymentOrderChanged(resource: ComponentResource<*>) {
        when (val state = resource.state) {
            ComponentLoading -> {
                loadingDialog.message = getString(R.string.dialog_text_purchasing)
                loadingDialog.show()
            }
            SuccessState -> {
                val order = resource.data as PaymentOrder?
                if (order != null) {
                    loadingDialog.dismiss()
                    Objects.toString(paymentClients[currPlatform])
                    // Platforms other than the two store codes are paid through the order's payUrl
                    // in a deep-link route.
                    if (currPlatform != "huawei" && currPlatform != "googleplay") {
                        DeepLinkRouter().openUrl(requireContext(), order.payUrl)
                        return
                    }
                    // Store platforms pass the order's sku and order id, with this fragment, to
                    // PaymentHelper.consumePurchase. A platform with no client does nothing.
                    paymentClients[currPlatform]?.let { PaymentClient.consumePurchase(it, this, order.skuId, order.orderId) }
                }
            }
            is ErrorState -> {
                loadingDialog.dismiss()
                ToastUtils.showToast(requireContext(), ErrorMessages.getErrorMessage(requireContext(), state.desc, state.code))
            }
            else -> {}
        }
    }

    /**
     * Handles completion results, one for each CompleteOrder emitted in purchaseCompleteChanged.
     * Every ErrorState decrements pendingCount, but a success does so only when a client exists
     * for result.platform.
     */
    private fun resultChanged(resource: ComponentResource<*>) {
        val state = resource.state
        if (state == ComponentLoading) {
            loadingDialog.message = getString(R.string.dialog_text_purchasing)
            loadingDialog.show()
        } else if (state == SuccessState) {
            val result = resource.data as PaymentResult?
            if (result != null) {
                val payment = paymentClients[result.platform]
                if (payment != null) {
                    val code = result.code
                    // A non-200 code still sets RESULT_OK, broadcasts the sku and notifies the
                    // client. Only code 200 is tracked as a success and logged as a purchase.
                    if (code != 200) {
                        ToastUtils.showToast(requireContext(), result.message)
                    }
                    requireActivity().setResult(Activity.RESULT_OK)
                    val sku = result.skuId
                    val i = Intent("elritix.intent.action.H5_PURCHASE_SUCCESS").putExtra("sku", sku)
                    LocalBroadcastManager.getInstance(requireContext().applicationContext).sendBroadcast(i)
                    payment.notifyPurchase(result.purchaseToken, sku)
                    if (code == 200) {
                        trackPurchaseResult(sku, null, true)
                        totalProductList.firstOrNull { p -> p.id == sku }?.let { findItem ->
                            val currency = if (findItem.currencyCode.isBlank()) "USD" else findItem.currencyCode
                            // Price in hundredths becomes currency units, so 199 becomes 1.99. A
                            // blank currency code is logged as "USD".
                            val price1 = findItem.price / 100f
                            FbEventLogger.logPurchase(price1, currency, source ?: "0")
                        }
                    }
                    // Only the last outstanding result closes the loading dialog, broadcasts
                    // PAY_RESULT and opens the recharge success dialog with result.data as
                    // recommendations.
                    if (pendingCount.decrementAndGet() == 0) {
                        loadingDialog.dismiss()
                        LocalBroadcastManager.getInstance(requireContext())
                            .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                        RechargeSuccessDialog.create(requireContext()).apply {
                            bindRecommend(result.data)
                            negativeListener = RechargeSuccessListener(this@PaymentDialogFragment)
                            show()
                        }
                    }
                }
            }
        } else if (state is ErrorState) {
            val code = state.code
            // Codes 9130 and 9131 show the pending-purchase text instead of the mapped error
            // message.
            if (code != 9130 && code != 9131) {
                ToastUtils.showToast(requireContext(), ErrorMessages.getErrorMessage(requireContext(), state.desc, code))
            } else {
                ToastUtils.showToast(requireContext(), getString(R.string.google_dialog_text_error_pending))
            }
            if (pendingCount.decrementAndGet() == 0) {
                loadingDialog.dismiss()
            }
            // The failure is tracked only when the view model holds a pending request, using its
            // sku and the code as a string.
            viewModel.pendingRequest?.let {
                trackPurchaseResult(it.sku, code.toString(), false)
            }
        }
    }

    /**
     * An empty list is ignored. Each purchase increments pendingCount before it is emitted, so
     * resultChanged counts it when its result arrives.
     */
    private fun purchaseCompleteChanged(list: List<PurchaseInfo>) {
        if (list.isNotEmpty()) {
            loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
            loadingDialog.setCanceledOnTouchOutside(false)
            loadingDialog.show()
            list.forEach {
                pendingCount.getAndIncrement()
                val token = it.purchaseToken
                viewModel.completeOrderSubject.onNext(CompleteOrder(requireContext().packageName, it.skuId, token, it.orderId, it.channel))
            }
        }
    }

    /**
     * Forwards the activity result to the "huawei" client, or to "google_huawei" when the first is
     * missing. The client is cast to GooglePlayPayment to reach lifecycleHelper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var client = paymentClients["huawei"]
        if (client == null) {
            client = paymentClients["google_huawei"]
        }
        if (client != null) {
            (client as GooglePlayPayment).lifecycleHelper.onActivityResult()
        }
    }

    override fun onDestroyView() {
        // Unregistering before super mirrors the registration in onViewCreated, so the receiver
        // does not outlive the view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Uses the same client lookup order as onActivityResult to forward onResume.
        var client = paymentClients["huawei"]
        if (client == null) {
            client = paymentClients["google_huawei"]
        }
        if (client != null) {
            (client as GooglePlayPayment).lifecycleHelper.onResume()
        }

        // Re-applied on every resume, this makes the dialog window full screen width, wrap-content
        // height and anchored to the bottom.
        val width = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)

        if (pendingClose) {
            // Refreshes user info, closes the dialog and clears the flag so later resumes do not
            // repeat it.
            viewModel.userStore.getUserInfo().i()
            dismiss()
            pendingClose = false
        }
    }

    fun initData() {}

    /**
     * controller, mStateHelper and currPlatform are lateinit and are used by the subscription
     * handlers, so they are assigned before any subscription is added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorsAnalytics.trackShowQuickPurchase(
            sourcePage, source, eventId, eventType
        )

        controller = PaymentDialogController().apply {
            setOnEpoxyItemClickedListener(
                PaymentItemClickListener(this@PaymentDialogFragment, 1)
            )
        }
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = controller.adapter
        binding!!.recyclerView.addItemDecoration(StoreMoreItemDecoration(8))
        // Configures the empty and error views once. The error view gets a retry click listener
        // bound to this fragment.
        mStateHelper = StatusPresenter(binding!!.productPageState).apply {
            showEmptyWithDesc(R.drawable.img_page_error, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_empty_hint), FragmentClickListener(
                this@PaymentDialogFragment, 0
            ))
        }

        val filter = IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, filter)

        binding!!.mTitleView.setOnClickListener(FragmentClickListener(this, 1))

        // Default platform until a channel list or a channel switch replaces it.
        currPlatform = platforms[0]

        // 订阅当前所选的渠道
        disposables.add(viewModel.messageSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            if (it.state == ComponentLoading) {
                paymentLoadingDialog.show()
            } else {
                paymentLoadingDialog.dismiss()
            }
            if (it.state == SuccessState) {
                // A successful pair holds a platform code and a channel name. The name drives both
                // the controller's highlighted channel and currentChannel.
                val pair = it.data as Pair<String, String>?
                if (pair != null) {
                    currPlatform = pair.first
                    controller.updateCurrentChannel(pair.second)
                    currentChannel = channels.firstOrNull { item -> item.name == pair.second }
                }
            }
        }.subscribe())

        // 订阅渠道列表
        disposables.add(viewModel.channelSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // An empty list is ignored, keeping the previous channels and platform. Otherwise the
            // first channel's code becomes the current platform.
            if (it.isNotEmpty()) {
                currPlatform = it[0].code
                channels.clear()
                channels.addAll(it)
            }
        }.subscribe())

        // 订阅产品列表
        disposables.add(viewModel.paymentChannelsSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            productListChanged(it)
        }.subscribe())

        // Each remaining subject is observed on the main thread, and its disposable is kept in the
        // base class's disposables.
        disposables.add(viewModel.paymentOrderSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            paymentOrderChanged(it)
        }.subscribe())

        disposables.add(viewModel.productSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            resultChanged(it)
        }.subscribe())

        disposables.add(viewModel.purchaseCompleteSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            purchaseCompleteChanged(it)
        }.subscribe())
    }
}
