/*
 * Builds the payment list with Epoxy from SKUs, payment channels and an optional banner list.
 * Nothing is built until both SKUs and channels are non-empty. After that comes the first banner
 * if there is one, a channel title, a horizontal carousel of channels, a SKU title, one row per
 * SKU and a footer. Setters store their input and call requestModelBuild so buildModels runs
 * again. Clicks go to the registered listener as type 13 for a SKU, 14 for the banner and 15 for a
 * channel, and banner visibility goes to the Function4 listener.
 */
package com.dalnetec.ts.app.ui.payment

import app.billing2.SkuWrapper as Sku
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.dalnetec.ts.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import com.dalnetec.ts.app.ui.payment.epoxy_models.CarouselNoSnapModel
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentBannerModel
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelItem_
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentFooterModel
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuItemModel
import com.dalnetec.ts.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import app.functional.Function4
import app.model.ActOperationList
import app.model.PaymentChannel

class PaymentController() : EpoxyController() {

    /**
     * Set only through setProducts, together with skus.
     */
    internal var paymentChannels: List<PaymentChannel>? = null

    var skus: List<Sku>? = null
        private set

    /**
     * Compared with each PaymentChannel.channel to mark the selected carousel item, and given to
     * every SKU row, with an empty string when null.
     */
    internal var currentSelectedChannel: String? = null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    /**
     * Called with type, id, popPosition and visibility; while it is null, visibility changes are
     * dropped.
     */
    private var bannerItemVisibleChangeListener: Function4? = null


    private var act: ActOperationList? = null


    private fun onBannerVisibleChangeListener(type: String?, id: String?, popPosition: String?, visible: Boolean) {
        bannerItemVisibleChangeListener?.invoke(type, id, popPosition, visible)
    }

    /**
     * With no listener registered, the click is ignored.
     */
    internal fun onItemClicked(type: Int, item: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(type, item, extra)
    }

    override fun buildModels() {

        // Local copies give the whole build one snapshot of both lists.
        val skus = this.skus
        val paymentChannels = this.paymentChannels

        // Returns before adding any model, footer included, so an empty SKU or channel list gives
        // an empty screen.
        if (skus.isNullOrEmpty() || paymentChannels.isNullOrEmpty()) {
            return
        }

        skus?.let { skuList ->
            act?.list?.let {
                // Only the first act becomes a banner; with three acts, only it[0] is shown.
                if (it.isNotEmpty()) {
                    PaymentBannerModel()
                        .idPaymentBanner()
                        .act(it[0])
                        .listener {
                            onItemClicked(14, it)
                        }
                        .visibleChangeListener { visible ->
                            onBannerVisibleChangeListener(
                                "2",
                                it[0].id.toString(),
                                it[0].popPosition.toString(),
                                visible
                            )
                        }.addTo(this)
                }
            }

            paymentChannels?.also { paymentChannels ->
                PaymentChannelTitleItem_().idPaymentChannelTitle()
                    .singleChoice(paymentChannels.size <= 1)
                    .showClose(false)
                    .addTo(this)


                val carouselModel = CarouselNoSnapModel().apply {
                    id("carouselNoSnap")
                    paddingDpInt = 0; bs.set(7)
                    itemDecorationItemDecoration = (
                        PaymentItemDecoration(
                            paymentChannels, 0
                        )
                    )
                    val channelModels = ArrayList<EpoxyModel<*>>()
                    // Ids combine index and channel, so a repeated channel string at another
                    // position still gets a distinct id.
                    paymentChannels.forEachIndexed { index, item ->
                        PaymentChannelItem_().id("paymentChannelItem $index ${item.channel}")
                            .channel(item)
                            .showDiscount(false)
                            .apply {
                                // With one channel, the item is disabled, unselected and given an
                                // empty listener, so the only choice cannot be toggled. With
                                // several, the item equal to currentSelectedChannel is selected,
                                // and a click sends type 15 with its channelId.
                                this.enabled(
                                    paymentChannels.size > 1
                                )
                                if (this@PaymentController.paymentChannels?.size == 1) {
                                    this.selected(false)
                                    this.listener { _ ->
                                    }
                                } else {
                                    this.selected(
                                        currentSelectedChannel == item.channel
                                    )
                                        .listener { channel ->
                                            onItemClicked(15, channel.channelId)
                                        }
                                }
                            }
                            .addTo(ModelCollector { channelModels.add(it) })
                    }
                    // The collected channel models become the carousel's children instead of
                    // top-level models.
                    modelsList = channelModels; bs.set(1)
                }
                add(carouselModel)
            }


            PaymentSkuListTitleItem_().idPaymentSkuListTitle().addTo(this)


            // Each SKU row carries the current channel, and a click sends type 13 with the clicked
            // SKU.
            skuList.forEachIndexed { index, sku ->
                val skuItem = PaymentSkuItemModel()
                skuItem
                    .id(
                        "paymentSkuItem ${sku.product.id} $index $skuItem@PaymentController.currentSelectedChannel"
                    )
                    .product(sku)
                    .channel(currentSelectedChannel ?: "")
                    .clickListener { clickedSku ->
                        onItemClicked(13, clickedSku)
                    }
                    .addTo(this)

            }
        }

        // The footer is added last on every build that passes the early return.
        PaymentFooterModel()
            .paymentFooterId().addTo(this)

    }

    /**
     * The banner is kept even without products; once setProducts triggers a build, the stored
     * banner is included.
     */
    fun setActBanner(act: ActOperationList) {
        this.act = act
        if (skus == null) {
            return
        }
        requestModelBuild()
    }

    fun setOnBannerItemVisibleChangeListener(bannerItemVisibleChangeListener: Function4?) {
        this.bannerItemVisibleChangeListener = bannerItemVisibleChangeListener
    }

    /**
     * Both lists are replaced together, so one rebuild sees them in step.
     */
    fun setProducts(channels: List<PaymentChannel>, list: List<Sku>) {
        this.skus = list
        this.paymentChannels = channels
        requestModelBuild()
    }

    /**
     * Every channel and SKU row is rebuilt so their selection and channel match the new value.
     */
    fun updateCurrentChannel(channel: String) {
        this.currentSelectedChannel = channel
        requestModelBuild()
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }


}
