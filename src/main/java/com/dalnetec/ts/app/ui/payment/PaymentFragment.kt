/*
 * Shows the product list for the configured payment platforms and runs purchase, order completion
 * and restore through PaymentViewModel. onViewCreated subscribes to the view model's subjects.
 * loadingSubject fills the list, stateSubject switches platform and channel, and progressSubject
 * hands a created order to a platform client or opens its pay URL. checkoutSubject sends each
 * purchase for completion, and restoreSubject reports each result. Platform clients call back
 * through PaymentListener, and successful or restored purchases go into purchaseSubject.
 * pendingCount links checkout and restore: only when it returns to zero does the dialog close and
 * the success dialog appear.
 */
package com.dalnetec.ts.app.ui.payment

import analytics.AnalyticsHolder
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing2.CompleteOrder
import app.billing2.SkuWrapper as Sku
import com.dalnetec.ts.app.BasePageFragment
import com.dalnetec.ts.app.PlatformsConfig
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.bookstore.storemore.StoreMoreItemDecoration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.evbetor.app.view.RechargeSuccessDialog
import app.ui.binding.ProductListBinding
import v6.LoadingDialog
import errors.ErrorMessages
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import app.model.PaymentChannel
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.ProductInfo
import app.navigation.DeepLinkRouter
import app.platform.PaymentPlatforms
import app.payment2.ConsumeResult
import app.payment2.PurchaseInfo
import app.payment2.PurchaseResult
import app.payment2.SkuItem
import resource.ComponentLoading
import resource.EmptyState
import resource.ErrorState
import resource.SuccessState
import ui.status.StatusPresenter
import app.billing.ToastUtils
import app.payment.PaymentHelper

/**
 * Serves as the PaymentListener for every client built in paymentClients, so purchase, restore and
 * sku callbacks from all platforms arrive here.
 */
class PaymentFragment : BasePageFragment(), PaymentListener {

    override fun getPageName(): String = "pay"

    /**
     * Platform keys from PlatformsConfig, in order. Example: with two configured platforms and
     * Play services returning anything but SUCCESS, "googleplay" is removed and one remains. A
     * single configured platform is kept even when services are missing.
     */
    private val platforms by lazy {
        val googleplay = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            requireContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        val source = PlatformsConfig.PLATFORMS.toMutableList()
        // Google Play is dropped when its services are unavailable and another platform exists
        if (source.size != 1 && googleplay != ConnectionResult.SUCCESS) {
            source.remove("googleplay")
        }
        source
    }
    /**
     * False when the argument or the bundle is absent; handed to the success dialog's negative
     * listener.
     */
    private val autoBack by lazy { arguments?.getBoolean("auto_back") ?: false }
    /**
     * Defaults to "0"; passed to the view model factory, the deep-link router and analytics.
     */
    private val source by lazy { arguments?.getString("source") ?: "0" }
    /**
     * Follows stateSubject only, apart from loadingDialog, which purchase, checkout and restore
     * share.
     */
    private val paymentLoadingDialog by lazy { LoadingDialog(requireContext()) }
    /**
     * Map from platform key to client, built on first access. Each client becomes a lifecycle
     * observer of this fragment. The first reader (the view model factory, onResume or
     * onActivityResult) triggers creation.
     */
    private val paymentClients by lazy {
        PaymentPlatforms.createPayments(requireContext(), this, platforms).also {
            it.values.forEach { lifecycle.addObserver(it) }
        }
    }
    /**
     * Scoped to this fragment; the factory receives the same client map the fragment itself uses.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this, PaymentViewModelFactory(
                source, platforms, paymentClients
            )
        )[PaymentViewModel::class.java]
    }
    /**
     * Its message is set again before each show, since purchasing and checkout use different
     * texts.
     */
    internal val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * Products of every loaded list, searched by sku id to report price and currency to analytics
     * after a completed order.
     */
    private val totalProductList by lazy { mutableListOf<ProductInfo>() }
    /**
     * Raised once per order sent in checkoutSubject and lowered once per success or error on
     * restoreSubject; zero means no order is outstanding.
     */
    private val pendingCount = AtomicInteger(0)
    private val disposables = CompositeDisposable()

    /**
     * When true, a restore round that finds nothing shows a dialog; each completed round resets it
     * to false.
     */
    internal var restoreEmptyAlert = false
    /**
     * Number of platforms that have reported in the current restore round, compared with
     * platforms.size.
     */
    private var restoreCount = 0
    private val restoredSkus = mutableListOf<PurchaseInfo>()
    /**
     * Gathers the purchases of every completed round and is not cleared in this class.
     */
    private val allRestoredSkus = mutableListOf<PurchaseInfo>()
    internal val restoredSkuMap = LinkedHashMap<String, SkuItem?>()

    private lateinit var mBinding: ProductListBinding

    private lateinit var mStateHelper: StatusPresenter
    private lateinit var controller: PaymentController
    /**
     * Set from stateSubject by matching channelId against products; null when no channel matches.
     */
    private var currentChannel: PaymentChannel? = null

    /** The page's source as a lazy value, as the item listener reads it. */
    internal val sourcePage = lazy { arguments?.getString("source") }

    /** The channel new orders are placed on, under the name the item listener reads. */
    internal val currentProduct: PaymentChannel? get() = currentChannel
    /**
     * Assigned in onViewCreated before the subscriptions, so reading it earlier throws.
     */
    internal lateinit var currPlatform: String
    /**
     * Replaced wholesale from errorSubject and passed with each sku list to the controller.
     */
    internal val products = ArrayList<PaymentChannel>()
    /**
     * Reloads the product list when the refresh action registered in onViewCreated is broadcast
     * locally.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.getProductList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ProductListBinding.bind(
            inflater.inflate(
                R.layout.purchase_list_frag, container, false
            )
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so a recreated view does not register the
        // receiver twice.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        // clear rather than dispose leaves the container usable for the subscriptions of the next
        // onViewCreated.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Only the "huawei" client, or failing that "google_huawei", receives the resume; the cast
        // throws if that client is not a GooglePlayPayment.
        val helper = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        if (helper != null) {
            (helper as GooglePlayPayment).processor.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intentFilter = IntentFilter("elritix.intent.action.ACTION_H5_REFRESH")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, intentFilter)
        controller = PaymentController()
        controller.setOnEpoxyItemClickedListener(PaymentItemClickListener(this, 0))
        // With no item animator, list updates are applied without change animations.
        mBinding.productList.itemAnimator = null
        mBinding.productList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.productList.adapter = controller.adapter
        mBinding.productList.addItemDecoration(StoreMoreItemDecoration(7))
        mStateHelper = StatusPresenter(mBinding.productPageState)
        // The empty and error views are configured up front; the error view's retry reloads the
        // list.
        mStateHelper.showEmptyWithDesc(R.drawable.img_page_error, getString(R.string.error_get_purchase_list))
        mStateHelper.showErrorWithRetry(getString(R.string.error_get_purchase_list)) { viewModel.getProductList() }

        mBinding.toolbar.setTitle(R.string.google_play_billing_title)
        mBinding.purchaseActionRestore.setOnClickListener(PaymentClickListener(this, 0))
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        mBinding.productListRefresh.setOnRefreshListener {
            viewModel.getProductList()
        }
        // Default platform until stateSubject or errorSubject reports another.
        currPlatform = platforms[0]

        // Any state but loading closes the platform dialog. On success the data is a (platform,
        // channelId) pair. Example: ("googleplay", "c1") makes googleplay current, marks c1 in the
        // controller, looks it up in products and shows the restore button, which only googleplay
        // and huawei get.
        disposables.add(viewModel.stateSubject.hide().doOnNext { state ->
            if (state.state == ComponentLoading) {
                paymentLoadingDialog.show()
            } else {
                paymentLoadingDialog.dismiss()
            }
            if (state.state == SuccessState) {
                val data = state.data as Pair<String, String>?
                data?.let {
                    currPlatform = it.first
                    controller.updateCurrentChannel(it.second)
                    currentChannel = products.find { p -> p.channelId == it.second }
                    mBinding.purchaseActionRestore.visibility = if (currPlatform == "googleplay" || currPlatform == "huawei") View.VISIBLE else View.GONE
                }
            }
        }.subscribe())

        // Carries the channel list. A non-empty list replaces products, and its first entry sets
        // the current platform; an empty list only stops the spinner.
        disposables.add(viewModel.errorSubject.hide().doOnNext {
            mBinding.productListRefresh.isRefreshing = false
            if (it.isNotEmpty()) {
                currPlatform = it[0].platform
                products.clear()
                products.addAll(it)
                mBinding.purchaseActionRestore.visibility = if (currPlatform == "googleplay" || currPlatform == "huawei") View.VISIBLE else View.GONE
            }
        }.subscribe())

        // Every emission stops the pull-to-refresh spinner. Success with a non-empty sku list
        // shows content, records its products and renders them with the current channels. Success
        // with null or empty data shows the empty view, as EmptyState does.
        disposables.add(viewModel.loadingSubject.hide().doOnNext {
            mBinding.productListRefresh.isRefreshing = false
            if (it.state == ComponentLoading) {
                mStateHelper.showLoading()
            } else if (it.state == SuccessState) {
                val data = it.data as List<Sku>?
                if (!data.isNullOrEmpty()) {
                    mStateHelper.showContent()
                    totalProductList.addAll(data.map { sku -> sku.product })
                    controller.setProducts(products, data)
                } else {
                    mStateHelper.showEmpty()
                }
            } else if (it.state is ErrorState) {
                val error = (it.state as ErrorState)
                val msg = ErrorMessages.format(requireContext(), error.message, error.code)
                mStateHelper.setErrorDesc(msg)
                mStateHelper.showError()
            } else if (it.state == EmptyState) {
                mStateHelper.showEmpty()
            }
        }.subscribe())

        // Tracks creation of a payment order. On success, googleplay and huawei hand the order's
        // sku and order ids to their client through PaymentHelper.consumePurchase. Other platforms
        // open the order's pay URL with source attached. Errors close the dialog and show a toast.
        disposables.add(viewModel.progressSubject.hide().doOnNext {
            if (it.state == ComponentLoading) {
                loadingDialog.message = getString(R.string.dialog_text_purchasing)
                loadingDialog.show()
            } else if (it.state == SuccessState) {
                val payOrder = it.data as PaymentOrder?
                payOrder?.let {
                    loadingDialog.dismiss()
                    paymentClients[currPlatform].toString()
                    if (currPlatform == "huawei" || currPlatform == "googleplay") {
                        paymentClients[currPlatform]?.let { payment ->
                            PaymentHelper.consumePurchase(payment, this, it.skuId, it.orderId)
                        }
                    } else {
                        DeepLinkRouter().openUriWithSource(requireContext(), it.payUrl, source)
                    }
                }
            } else if (it.state is ErrorState) {
                loadingDialog.dismiss()
                val error = (it.state as ErrorState)
                val msg = ErrorMessages.format(requireContext(), error.message, error.code)
                ToastUtils.showToast(requireContext(), msg)
            }
        }.subscribe())

        // One result arrives per completed order. It is handled only when paymentClients has an
        // entry keyed by the result's orderNo. A code other than 200 shows its message, yet the
        // activity result is still set to OK and the client is still notified with the token and
        // sku.
        disposables.add(viewModel.restoreSubject.hide().doOnNext {
            if (it.state == ComponentLoading) {
                loadingDialog.message = getString(R.string.dialog_text_purchasing)
                loadingDialog.show()
            } else if (it.state == SuccessState) {
                val payResult = it.data as PaymentResult?
                payResult?.let {
                    paymentClients[it.orderNo]?.let {
                        if (payResult.code != 200) {
                            ToastUtils.showToast(requireContext(), payResult.message)
                        }
                        requireActivity().setResult(Activity.RESULT_OK)
                        it.notifyPurchase(payResult.purchaseToken, payResult.skuId)
                        if (payResult.code == 200) {
                            // The price is divided by 100f, so a price of 499 is reported as 4.99
                            // in the product's currency.
                            val product = totalProductList.find { it.id == payResult.skuId }
                            product?.let {
                                AnalyticsHolder.onFinishPurchase(it.price / 100f, it.currency, source)
                            }
                        }
                        // Only the last outstanding order closes the dialog, sends the local
                        // pay-result broadcast and shows the success dialog. With three orders
                        // queued, the first two results only lower the count from 3 to 1.
                        if (pendingCount.decrementAndGet() == 0) {
                            loadingDialog.dismiss()
                            LocalBroadcastManager.getInstance(requireContext())
                                .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                            RechargeSuccessDialog.create(requireContext()).apply {
                                bindRecommend(payResult.dialogRecommend)
                                negativeListener = PaymentDialogClickListener(autoBack, this@PaymentFragment)
                            }.show()
                        }
                    }
                }
            } else if (it.state is ErrorState) {
                val error = (it.state as ErrorState)
                // Codes 9130 and 9131 show the pending-purchase string; any other code gets the
                // formatted message.
                when (error.code) {
                    9130,
                    9131 ->
                        ToastUtils.showToast(requireContext(), getString(R.string.google_dialog_text_error_pending))
                    else -> {
                        val msg = ErrorMessages.format(requireContext(), error.message, error.code)
                        ToastUtils.showToast(requireContext(), msg)
                    }
                }
                // Errors also lower the count, so a failed order still lets the dialog close once
                // the others finish.
                if (pendingCount.decrementAndGet() == 0) {
                    loadingDialog.dismiss()
                }
            }
        }.subscribe())

        // The count rises by one for each purchase, matching the single decrement made per result
        // on restoreSubject. Touching outside cannot dismiss the dialog while orders complete.
        disposables.add(viewModel.checkoutSubject.hide().doOnNext {
            if (it.isNotEmpty()) {
                loadingDialog.message = getString(R.string.dialog_text_finish_purchase)
                loadingDialog.setCanceledOnTouchOutside(false)
                loadingDialog.show()
                it.forEach {
                    pendingCount.getAndIncrement()
                    val packageName = requireContext().packageName
                    val completeOrder = CompleteOrder(packageName, it.skuId, it.purchaseToken, it.orderId, it.channel)
                    viewModel.completeOrderSubject.onNext(completeOrder)
                }
            }
        }.subscribe())

        // Each emission is passed to the controller's setActBanner.
        disposables.add(viewModel.dialogSubject.hide().subscribe {
            controller.setActBanner(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val helper = paymentClients["huawei"] ?: paymentClients["google_huawei"]
        // Forwards the result only to the "huawei" or "google_huawei" client, with the same cast
        // as onResume.
        if (helper != null) {
            (helper as GooglePlayPayment).processor.onActivityResult()
        }
    }

    override fun onCancel() {

    }

    override fun onError(consumeResult: ConsumeResult) {
        if (isAdded) {
        }
    }

    override fun onPurchase(purchaseResult: PurchaseResult) {
        val status = purchaseResult.status
        val skuId = purchaseResult.skuId
        val data = purchaseResult.purchaseInfo
        // Results whose sku id matches no loaded item are dropped, as is every result while the
        // controller has no skus.
        val skuItem = controller.skus?.find { it.skuItem?.id == skuId }
        status.toString()
        data.toString()
        skuItem?.let {
            when (status) {
                ActionStatus.SUCCESS -> {
                    // Sends the purchase on to checkout; a null purchaseInfo sends nothing.
                    data?.let { viewModel.purchaseSubject.onNext(listOf(it)) }
                }
                ActionStatus.NOT_LOGIN -> {
                }
                ActionStatus.PRODUCT_OWNED -> {
                    Toast.makeText(requireContext(), getString(R.string.payment_owned), Toast.LENGTH_SHORT).show()
                    // An already-owned product triggers a restore so its purchase can be
                    // completed.
                    viewModel.restoreBills()
                }
                ActionStatus.USER_CANCEL -> {
                    if (isAdded && skuId.isNotEmpty()) {
                        // Uses the current client's platform, or "googleplay" when the client or
                        // its platform is null.
                        val operator = (paymentClients[currPlatform] as GooglePlayPayment?)?.platform ?: "googleplay"
                        // Runs on the io scheduler, and the subscription is not kept in
                        // disposables.
                        Completable.fromRunnable { viewModel.completePendingOrder(skuId, operator) }
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    }
                }
                ActionStatus.UNKNOWN_ERROR -> {
                    val msg = purchaseResult.errorMsg
                    showPurchaseError(msg)
                }
                else -> {
                    val msg = purchaseResult.errorMsg
                    showPurchaseError(msg)
                }
            }
        }
    }

    /**
     * Does nothing once the fragment is detached; a null message falls back to the generic error
     * string.
     */
    fun showPurchaseError(message: String?) {
        if (!isAdded) return
        loadingDialog.dismiss()
        val msg = message ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setPositiveButton(getString(R.string.confirm), null)
            .setTitle(getString(R.string.dialog_title_error_purchase))
            .create()
            .show()
    }

    /**
     * Keeps only the SkuItem entries from the untyped list before passing them on.
     */
    override fun onSkuDetailsLoaded(list: List<*>) { val restoreSubsSkus = list.filterIsInstance<SkuItem>()
        handleRestoreSubs(restoreSubsSkus)
    }

    /**
     * Called once per platform. With two platforms, the first call only buffers its purchases. The
     * second adds its own and copies both into allRestoredSkus. It then sends them to
     * purchaseSubject, or shows the empty alert when there are none and restoreEmptyAlert is set,
     * and resets the round.
     */
    override fun onPurchasesRestored(list: List<*>) { val restoreSkus = list.filterIsInstance<PurchaseInfo>()
        restoreCount++
        // Restored purchases are collected until every platform has reported
        if (restoreCount == platforms.size) {
            restoredSkus.addAll(restoreSkus)
            allRestoredSkus.addAll(restoredSkus)
            if (restoredSkus.isEmpty()) {
                if (restoreEmptyAlert) {
                    AlertDialog.Builder(requireContext())
                        .setMessage(R.string.dialog_text_error_no_content)
                        .setPositiveButton(getString(R.string.confirm), null)
                        .setTitle(R.string.menu_restore_purchase)
                        .create()
                        .show()
                }
            } else {
                // toList copies the buffer, so clearing restoredSkus right after does not empty
                // what was sent.
                viewModel.purchaseSubject.onNext(restoredSkus.toList())
            }
            restoreEmptyAlert = false
            restoredSkus.clear()
            restoreCount = 0
        } else {
            restoredSkus.addAll(restoreSkus)
        }
    }

    fun handleRestoreSubs(restoreSubsSkus: List<SkuItem>) {
    }
}
