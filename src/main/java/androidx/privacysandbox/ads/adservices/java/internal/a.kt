package androidx.privacysandbox.ads.adservices.java.internal

import androidx.recyclerview.widget.RecyclerView
import app.click.BannerAdapter
import app.payment.SkuQuery
import app.payment2.SkuItem
import com.android.billingclient.api.f_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.r_2
import group.deny.platform_api.payment.SkuType
import group.deny.platform_google.payment.ProductDetailsClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import banner.OnBannerItemClickListener
import com.dalnetec.ts.app.ui.dynamicmodel.Event

/**
 * One object serves many callback interfaces. a selects the branch where a method has several, and
 * b and c hold the two captured values, cast differently per branch.
 */
class a(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?
) :
    OnBannerItemClickListener, ObservableOnSubscribe<Any?>, m_2 {

    /**
     * Kind 1: b is the bookstore's BannerAdapter and c its row's holder. The click reaches the
     * adapter's listener as a BANNER event of the row, with the banner's index as extra.
     * Kind 13 (ReaderProgressDialog's callback) only carries its activity in b and its read log in c.
     */
    override fun onBannerClick(index: Int) {
        val adapter = b as BannerAdapter
        val holder = c as RecyclerView.ViewHolder
        adapter.listener.onItemClick(Event.BANNER, holder.adapterPosition, index)
    }

    /**
     * Kind 15 (BillingPaymentManager.querySkuDetails): b is the list of SkuQuery and c the
     * ProductDetailsClient. Asks the billing client for the products' details; the answer comes
     * to g of an object of kind 16 that holds this emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val client = c as ProductDetailsClient
        // Only SUBSCRIPTION is queried as "subs"; every other type as "inapp".
        val products = (b as List<*>).map { query ->
            val productBuilder = p_2()
            productBuilder.a = (query as SkuQuery).skuId
            productBuilder.b = if (query.type == SkuType.SUBSCRIPTION) "subs" else "inapp"
            productBuilder.a()
        }
        client.billingClient.s(r_2(mb.c_2(null).n(products)), a(emitter, 16, client))
    }

    /**
     * Kind 16: the answer of kind 15's query; b is the emitter and c the ProductDetailsClient.
     * On code 0 it emits one SkuItem per product found (prices empty until the details carry
     * them) and keeps the details by id; otherwise one empty list. It completes either way.
     */
    override fun g(result: f_2, productDetailsList: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        val emitter = b as ObservableEmitter<Any?>
        val client = c as ProductDetailsClient
        if (result.b == 0) {
            val found = productDetailsList.map { it as l_2 }
            emitter.onNext(found.map { SkuItem(it.b, "", "", 0L) })
            client.productDetailsCache.clear()
            found.forEach { client.productDetailsCache[it.b] = it }
        } else {
            emitter.onNext(emptyList<Any?>())
        }
        emitter.onComplete()
    }
}
