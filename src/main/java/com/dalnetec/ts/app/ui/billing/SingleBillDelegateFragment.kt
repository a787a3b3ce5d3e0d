/*
 * Runs in-app purchases one platform at a time: it builds payment clients for the configured
 * platforms, hands them to a BillingViewModel, and reacts to the view model's order and result
 * streams. A purchase starts by setting currentPlatform and calling viewModel.purchase. The
 * returned order is recorded in skuProducts and launched on that platform's client, whose
 * callbacks (onPurchased, onRestore, onConsumed) feed back into the view model or analytics. A
 * successful result broadcasts the sku, tells the client it was paid and shows a toast. onCreate
 * sets currentPlatform before subscribing, so handlePaymentOrder can read it.
 */
package com.dalnetec.ts.app.ui.billing

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalnetec.ts.app.PlatformsConfig
import com.dalnetec.ts.app.R
import com.evbetor.app.util.ToastUtil
import errors.ErrorMessages
import payment.PaymentListener
import purchase.ConsumeOutcome
import purchase.PaymentEvent
import purchase.ProductOrder
import purchase.PurchaseInfo
import group.deny.app.analytics.Analytics
import group.deny.platform_api.payment.model.ActionStatus
import group.deny.platform_api_impl.PlatformApiImpl
import io.reactivex.disposables.CompositeDisposable
import model.PurchaseOrder
import v6.LoadingDialog
import resource.Resource
import resource.ResourceStatus

class SingleBillDelegateFragment : Fragment(), PaymentListener {
  private val disposables by lazy { CompositeDisposable() }

  /**
   * Drops "googleplay" only when several platforms are configured and the status check returns
   * nonzero. For example, ["googleplay","huawei"] becomes ["huawei"], while a lone ["googleplay"]
   * is kept.
   */
  private val platforms by lazy {
    val googleServiceStatus = kb.b_2.m().g(requireContext())
    val platforms = PlatformsConfig.PLATFORMS.toMutableList()
    if (platforms.size != 1 && googleServiceStatus != 0) {
      platforms.remove("googleplay")
    }
    platforms
  }

  /**
   * One client per platform, keyed by platform name; each is registered as a lifecycle observer so
   * it follows this fragment's lifecycle.
   */
  private val paymentClients by lazy {
    val context = requireContext()
    PlatformApiImpl.createPaymentClients(context, this, platforms)
      .also { paymentClients ->
        paymentClients.values.forEach { lifecycle.addObserver(it) }
      }
  }
  /**
   * The factory is used only when the provider holds no BillingViewModel for this fragment yet;
   * first access also creates paymentClients.
   */
  private val viewModel by lazy {
    ViewModelProvider(
      this,
      BillingViewModel.BillingViewModelFactory(
        paymentClients,
        requireContext().packageName,
        platforms
      )
    )[BillingViewModel::class.java]
  }
  private lateinit var currentPlatform: String
  /**
   * Orders keyed by order id, added in handlePaymentOrder and read in onConsumed to log type and
   * productId.
   */
  val skuProducts = mutableMapOf<String, ProductOrder>()
  private val loadingDialog by lazy { LoadingDialog(requireContext()) }

  override fun onProductsQueried(result: MutableList<PurchaseInfo>) {
    super.onProductsQueried(result)
  }

  override fun onConsumed(consumeResult: ConsumeOutcome) {
    // Only successful consumes are logged, and only for ids this fragment ordered.
    if (consumeResult.status == ActionStatus.SUCCESS) {
      skuProducts[consumeResult.id]?.let {
        Analytics.logPurchase(it.type, it.productId)
      }
    }
  }

  override fun onInitFinished() {
    super.onInitFinished()
  }

  /**
   * Both subscriptions go into disposables so onDestroy can drop them together.
   */
  private fun subscribeToViewModel() {
    disposables.add(
      viewModel.getPaymentOrder()
        .A(mk.a_2.b())
        .j { handlePaymentOrder(it) }
        .subscribe()
    )
    disposables.add(
      viewModel.getPurchaseResult()
        .A(mk.a_2.b())
        .j { onPurchaseResultEvent(it) }
        .subscribe()
    )
  }

  private fun onPurchaseResultEvent(result: Resource<PurchaseOrder>) {
    handlePurchaseResult(result)
  }

  private fun handlePurchaseResult(result: Resource<PurchaseOrder>) {
    when (result.status) {
      is ResourceStatus.Success -> {
        val data = result.data
        // The toast and dismissal below still happen when data is null.
        if (data != null) {
          broadcastPurchaseSuccess(data.sku)
          paymentClients[data.platform]?.notifyPaid(data.orderId, data.sku)
        }
        ToastUtil.show(requireContext(), "充值成功")
        loadingDialog.dismiss()
      }
      is ResourceStatus.Error -> {
        // Codes 9130 and 9131 get the generic purchase-failed text; all others go through
        // ErrorMessages with the status message.
        if (result.status.code == 9130 ||
          result.status.code == 9131
        ) {
          ToastUtil.show(requireContext(), getString(R.string.common_purchase_failed))
        } else {
          ToastUtil.show(
            requireContext(),
            ErrorMessages.getErrorMessage(
              requireContext(),
              result.status.code,
              result.status.message
            )
          )
        }
        loadingDialog.dismiss()
      }
      is ResourceStatus.Loading -> {
        // A Loading status only closes a visible dialog; it never opens one.
        if (loadingDialog.isShowing) {
          loadingDialog.dismiss()
        }
      }
      else -> {
      }
    }
  }

  private fun broadcastPurchaseSuccess(sku: String) {
    // Sent on the application context's LocalBroadcastManager, so only in-process receivers
    // registered for this action get the sku.
    LocalBroadcastManager.getInstance(requireContext().applicationContext)
      .sendBroadcast(
        Intent("elritix.intent.action.H5_PURCHASE_SUCCESS")
          .putExtra("sku", sku)
      )
  }

  override fun onRestore(restoreSkus: List<PurchaseInfo>) {
    // Each restored purchase is queued in the view model with this app's package name.
    restoreSkus.forEach {
      viewModel.addRestoreItem(
        BillingRestoreItem(
          requireContext().packageName,
          it.skuId,
          it.platform,
          it.transactionId,
          it.token
        )
      )
    }
  }

  private fun handlePaymentOrder(result: Resource<ProductOrder>) {
    // The dialog is dismissed for success and failure alike.
    loadingDialog.dismiss()
    if (result.status == ResourceStatus.Success) {
      result.data?.let { order ->
        skuProducts[order.id] = order
        // With no client for currentPlatform, the order is still stored but no payment starts.
        paymentClients[currentPlatform]?.startPayment(this, order.id)
      }
    } else {
      ToastUtil.show(requireContext(), getString(R.string.common_load_failed))
    }
  }

  private fun dispatchPurchaseStatus(purchaseResult: PaymentEvent?) {
    // A null event is ignored. Successful purchase info reaches the view model as a one-element
    // list, and statuses not listed fall through silently.
    purchaseResult?.apply {
      when (status) {
        ActionStatus.SUCCESS -> {
          purchaseResult.purchaseInfo?.let {
            viewModel.onProductsQueried(mutableListOf(it))
          }
        }
        ActionStatus.USER_CANCEL -> {
          Toast.makeText(requireContext(), getString(R.string.cancel_purchase_success), Toast.LENGTH_SHORT).show()
        }
        ActionStatus.PRODUCT_OWNED -> {
          Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
          viewModel.onProductOwned()
        }
        ActionStatus.UNKNOWN_ERROR -> {
          ToastUtil.show(requireContext(), getString(R.string.common_load_failed))
        }
        else -> {
        }
      }
    }
  }

  override fun onPurchased(purchaseResult: PaymentEvent) {
    dispatchPurchaseStatus(purchaseResult)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    (paymentClients["huawei"] ?: paymentClients["google_huawei"])?.onActivityResult(
      requestCode,
      resultCode,
      data
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Retaining the instance keeps the clients, disposables and skuProducts across configuration
    // changes. platforms[0] throws if the filtered list is empty.
    retainInstance = true
    currentPlatform = platforms[0]
    subscribeToViewModel()
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  private class PurchaseSkuPlatformAction(
    private val fragment: SingleBillDelegateFragment,
    private val skuId: String
  ) : (String) -> Unit {

    /**
     * currentPlatform is set before the client check, so an unsupported platform still becomes
     * current even though no purchase request is made.
     */
    override fun invoke(platform: String) {
      fragment.currentPlatform = platform
      fragment.paymentClients[platform] ?: return
      fragment.viewModel.purchase(skuId, platform)
    }
  }

  private class PurchaseSkuDismissAction(
    private val fragment: SingleBillDelegateFragment
  ) : () -> Unit {

    override fun invoke() {
      fragment.loadingDialog.dismiss()
    }
  }

  companion object {

  }
}
