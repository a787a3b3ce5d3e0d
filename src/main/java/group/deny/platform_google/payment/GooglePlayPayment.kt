/*
 * Wraps a Google Play billing client behind PaymentHelper. The constructor builds the client with
 * this object as its purchase listener, and picks one of two processors by ProductDetails support.
 * onCreate opens the connection. The setup callback publishes readiness and connects the
 * processor. A dropped connection publishes false and retries on the main thread after a delay.
 * Purchase updates and the payment listener are passed on to the processor, which lifecycle start
 * and stop attach and detach.
 */
package group.deny.platform_google.payment

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import group.deny.platform_api.payment.PaymentListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import app.payment.PaymentHelper

private const val PLATFORM_GOOGLE_PLAY = "googleplay"

/** The name the payment dialog's steps give the Google Play payment client. */
typealias GooglePaymentClient = GooglePlayPayment

/**
 * Acts as its own BillingClientStateListener and PurchasesUpdatedListener, so every connection and
 * purchase callback of billingClient arrives here.
 */
class GooglePlayPayment(context: Context) : PaymentHelper(), BillingClientStateListener,
    PurchasesUpdatedListener {
    /**
     * Kept here so that onStart can hand the same listener back to the processor after onStop
     * cleared it.
     */
    var paymentListener: PaymentListener? = null
        private set

    // State
    private var reconnectDelayMillis = 1000L
    /**
     * Holds the latest connection state, and onStart reads its value; it stays null until the
     * first setup or disconnect callback.
     */
    private val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()
    private val mainHandler = Handler(Looper.getMainLooper())

    // the client to talk to Google's billing service
    private val billingClient: BillingClient

    // the main processor
    val processor: GooglePaymentHandler

    /** The processor, under the name the bill-restore steps use. */
    val purchaseManager: GooglePaymentHandler get() = processor

    val platform: String

    /**
     * The processor is chosen once, here, and is never swapped for the life of this object.
     */
    init {
        // Initialize the billing client
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // ProductDetails support decides which processor is used
        this.processor = if (billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode == BillingClient.BillingResponseCode.OK) {
            BillingPaymentManager(billingClient)
        } else {
            GooglePlayPaymentCompat(billingClient)
        }
        platform = PLATFORM_GOOGLE_PLAY
    }

    override fun onCreate(owner: LifecycleOwner) {
        billingClient.startConnection(this)
    }

    override fun notifyPurchase(purchaseToken: String, skuId: String) {
        processor.acknowledgePurchase(purchaseToken, skuId)
    }

    /**
     * hide keeps callers from pushing values. distinctUntilChanged then filter emits true only on
     * each change to ready: false, true, true, false, true gives two emissions. A late subscriber
     * gets the current true at once.
     */
    override fun ready(): Observable<Boolean> {
        return readySubject
            .hide()
            .distinctUntilChanged()
            .filter { it }
    }

    /**
     * Callback from the billing library when startConnection() finishes setting up.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                readySubject.onNext(true)
                // Connecting the processor is deferred until setup returns OK, so it never talks
                // to a client that is not connected.
                processor.setLoading(false)
                processor.connect()
            }
            else -> {
                readySubject.onNext(false)
            }
        }
    }

    /**
     * The billing service dropped the connection: the client is not ready until a new connection,
     * tried after reconnectDelayMillis, is set up.
     */
    override fun onBillingServiceDisconnected() {
        readySubject.onNext(false)
        // Retries with the same fixed delay each time. The retry runs on the main looper, and its
        // result arrives again in onBillingSetupFinished.
        mainHandler.postDelayed({ billingClient.startConnection(this) }, reconnectDelayMillis)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // A null purchase list is replaced by an empty one, so the processor always gets a
        // non-null list.
        processor.onPurchasesUpdated(billingResult, list ?: mutableListOf<Purchase>())
    }

    override fun setPaymentListener(paymentListener: PaymentListener) {
        this.paymentListener = paymentListener
        processor.setListener(paymentListener)
    }

    /**
     * onDestroy -> release billing client
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // The client is released first, and then the processor loses its listener before its own
        // cleanup.
        billingClient.endConnection()
        processor.setListener(null)
        processor.onDestroy()
        disposables.clear()
    }

    override fun onStart(owner: LifecycleOwner) {
        processor.setListener(paymentListener)
        // If setup already succeeded, for example on a return from the background, the processor
        // is reconnected at once, since no new setup callback will come.
        if (readySubject.value == true) {
            processor.setLoading(false)
            processor.connect()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        processor.setListener(null)
    }
}
