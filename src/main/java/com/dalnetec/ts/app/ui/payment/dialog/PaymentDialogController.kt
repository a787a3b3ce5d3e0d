/*
 * Builds the Epoxy models of a payment dialog: a channel title and carousel, a SKU title and
 * horizontal scroller when there are several SKUs, and a buy item for the selected SKU.
 * setProducts, updateCurrentChannel and updateCurrentSku change state and request a rebuild, and
 * buildModels reads that state. Clicks go out through the EpoxyOnItemClickListener as an item id
 * plus optional arguments.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import android.view.View
import com.airbnb.epoxy.EpoxyController as u_2
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelDialogItem_
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelTitleDialogItem_
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentFuelBagSkuItemModel_
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentHorizontalScrollerModel_
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuDialogItemModel_
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuListTitleDialogItem_
import com.dalnetec.ts.app.ui.payment.PaymentItemDecoration
import app.billing2.SkuWrapper
import app.model.PaymentChannel
import com.elritix.domain.model.PurchaseProduct
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PaymentDialogController : u_2() {

    private var paymentChannels: List<PaymentChannel>? = null
    var skus: List<SkuWrapper> = listOf()
    /**
     * Compared with each channel's name to mark the selected item, and included in every SKU model
     * id.
     */
    var currentSelectedChannel: String? = null
    /**
     * Index into skus that drives both the scroller selection and the buy item.
     */
    private var currentSelectedSku: Int = 0
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    // Picks the SKU with the lowest positive priority, else the first default-selected one.
    private fun computeSelectPos() {
        // Non-positive priorities map to Int.MAX_VALUE so they lose; priorities [0, 3, 1] give
        // index 2. If every priority is non-positive, the first SKU wins the min but fails the
        // check below, which yields -1.
        val i = skus.minByOrNull {
            val v = it.product.selectPriority
            if (v <= 0) Int.MAX_VALUE else v
        }?.let {
            if (it.product.selectPriority > 0) {
                skus.indexOf(it)
            } else {
                -1
            }
        } ?: -1

        // With no positive priority, this falls back to the first defaultSelected SKU, or -1 if
        // there is none.
        val j = if (i < 0) {
            skus.find { it.product.defaultSelected }?.let {
                skus.indexOf(it)
            } ?: -1
        } else {
            i
        }

        // An out-of-range j leaves currentSelectedSku unchanged, so the reset to 0 in
        // updateCurrentChannel stands.
        if (j in 0 until skus.size) {
            currentSelectedSku = j
        }
    }

    fun onItemClicked(itemId: Int, param1: Any? = null, param2: String? = null) {
        epoxyOnItemClickListener?.onClick(itemId, param1, param2)
    }

    @SensorsDataInstrumented
    fun onBuyButtonClicked(view: View?) {
        // Sends the selected SKU under id 13.
        onItemClicked(13, skus[currentSelectedSku])
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun buildModels() {
        if (skus.isEmpty()) return
        val chans = paymentChannels ?: return
        if (chans.isEmpty()) return
        // The channel title and carousel appear whenever there is at least one channel.
        if (chans.isNotEmpty()) {
            add(
                PaymentChannelTitleDialogItem_()
                    .paymentChannelTitleDialogItemId()
                    .singleChoice(chans.size == 1)
            )

            carouselNoSnapBuilder {

                id("carouselNoSnap")
                paddingDp(0)
                this.itemDecoration(PaymentItemDecoration(chans, 1))

                chans.forEach {
                    add(
                        PaymentChannelDialogItem_()
                            .idString("paymentChannelDialogItem ${it.code}")
                            .paymentChannel(it)
                            .apply {
                                // A lone fuel-bag SKU sets channel type 4 on every channel item.
                                if (skus.size == 1 && skus[0].product.type == PurchaseProduct.ProductType.FUELBAG) {
                                    channelType(4)
                                }
                            }
                            .selected(currentSelectedChannel == it.name)
                            .hideCheck(chans.size == 1)
                            .showDiscount(skus.size > 1)
                            .listener {
                                onItemClicked(15, it.name)
                            }
                    )
                }
            }
        }

        if (skus.size > 1) {
            with(skus) {
                add(
                    PaymentSkuListTitleDialogItem_()
                        .apply {
                            // firstTopUp comes from the first SKU with the strictly highest count.
                            // For example, counts [10, 30, 30] take the flag of index 1. If no
                            // count exceeds 0, the flag stays false and maxCount stays 0.
                            var firstTopUp = false
                            var highestCount = 0
                            this@with.forEach {
                                val k = it.product.count
                                if (k > highestCount) {
                                    firstTopUp = it.product.firstTopUp
                                    highestCount = k
                                }
                            }

                            topUpFirst(firstTopUp)
                            maxCount(highestCount)
                        }
                        .paymentSkuListTitleDialogItemId()
                )

                // The SKU model ids include the current channel, so switching channels gives every
                // SKU model a new id. Each SKU model's listener reports the value it receives
                // under id 29.
                add(
                    PaymentHorizontalScrollerModel_()
                        .paymentHorizontalScrollerId()
                        .selectPos(currentSelectedSku)
                        .models(mapIndexed { index, it ->
                            PaymentSkuDialogItemModel_()
                                .setStringId("paymentSkuItem ${it.product.id} $currentSelectedChannel")
                                .realIndex(index)
                                .selectPos(currentSelectedSku)
                                .product(it)
                                .listener { integer ->
                                    epoxyOnItemClickListener?.onClick(29, integer, null)
                                }
                        })
                )
            }
        }

        // Added last on every non-empty build. It is wired through DialogClickListener mode 1 to
        // onBuyButtonClicked.
        add(
            PaymentFuelBagSkuItemModel_()
                .paymentFuelBagSkuItemId()
                .product(skus[currentSelectedSku])
                .listener(DialogClickListener(this, 1))
        )
    }

    fun setProducts(channels: List<PaymentChannel>, list: List<SkuWrapper>) {
        // Only stores the lists and leaves currentSelectedSku at its previous value.
        skus = list
        paymentChannels = channels
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        // The index is reset first because computeSelectPos only overwrites it when it finds a
        // valid index.
        currentSelectedSku = 0
        computeSelectPos()
        requestModelBuild()
    }

    fun updateCurrentSku(currentSelectedSku: Int) {
        this.currentSelectedSku = currentSelectedSku
        requestModelBuild()
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        // A null listener makes onItemClicked and the SKU listener send nothing.
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }
}
