/*
 * Handles the server's pay list response for the payment dialog. It publishes the channel list,
 * takes the first channel as the active one and decides how that channel's products are loaded:
 * resolved against a store client's SKU details stream, fetched again through the view model, or
 * published directly. The chosen path also publishes the channel code and name, or its platform,
 * on the message stream once products arrive.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import com.elritix.domain.model.PurchaseProduct
import group.deny.app.reader.emptyResource
import group.deny.app.reader.toSuccessResource
import app.model.PaymentChannelsPayList
import app.model.ProductInfo

internal class PayListResponseHandler(private val viewModel: PaymentDialogViewModel) :
    Function1<PaymentChannelsPayList, Unit> {
  override fun invoke(payList: PaymentChannelsPayList) {
    val channels = payList.channels
    // A single fuel bag built from the dialog's own sku and price, or the offered products matching the sku
    val wrapsRaw =
        if (viewModel.quantity == 4) {
          listOf(
              SkuWrapper(
                  ProductInfo(
                      viewModel.skuId,
                      (viewModel.price.toFloat() * 100).toInt(),
                      viewModel.currencyCode,
                      PurchaseProduct.ProductType.FUELBAG
                  ),
                  null
              )
          )
        } else {
          payList.products.filter { viewModel.skuId.isBlank() || it.id == viewModel.skuId }.map {
            SkuWrapper(it, null)
          }
        }
    // With no channels, the product candidates are never used and an empty resource is published.
    if (channels.isNotEmpty()) {
      viewModel.channelSubject.onNext(channels)
      // A requested sku that no offered product matched is looked up through the first channel
      // instead; with quantity 4 the candidates list is never empty, so this path is not taken.
      if (viewModel.skuId.isNotBlank() && wrapsRaw.isEmpty()) {
        // channels[0] exists because the list was checked to be non-empty; any later channels are
        // only published, not loaded.
        val channel = channels[0].code
        val channelName = channels[0].desc
        // The two store channel codes wait for their client's SKU details stream before fetching;
        // any other code is fetched by the view model by channel.
        if (channel == "googleplay" || channel == "huawei") {
          val paymentClient = viewModel.paymentClients[channel]
          // A store channel with no registered client ends here, and nothing is published to
          // paymentChannelsSubject.
          if (paymentClient != null) {
            viewModel.disposables.add(
                paymentClient
                    .skuDetailsObservable()
                    .doOnNext(
                        ChannelRequestSubscriber(
                            viewModel,
                            paymentClient,
                            channel,
                            channelName
                        )
                    )
                    .subscribe()
            )
          }
        } else {
          viewModel.fetchProductInfoByChannel(channel, channelName)
        }
      } else {
        // Reached when skuId is blank, or when at least one candidate product exists.
        val channel = channels[0].code
        val channelName = channels[0].desc
        if (wrapsRaw.isNotEmpty()) {
          // Store channels get SKU details attached; each emission of skuDetailsObservable runs
          // the query again through FirstProductsFlow.
          if (channel == "googleplay" || channel == "huawei") {
            val paymentClient = viewModel.paymentClients[channel]
            if (paymentClient != null) {
              // Errors are turned into an error resource before forwarding, so a failed query
              // still reaches paymentChannelsSubject along with the channel message.
              viewModel.disposables.add(
                  paymentClient
                      .skuDetailsObservable()
                      .flatMap(
                          FirstProductsFlow(
                              paymentClient,
                              wrapsRaw.map { it.product }
                          )
                      )
                      .map(ProductWrapperListMapper)
                      .onErrorReturn(ThrowableToResourceMapper)
                      .doOnNext(
                          FirstProductsChannelForwarder(
                              viewModel,
                              channel,
                              channelName
                          )
                      )
                      .subscribe()
              )
            }
          } else {
            // Other channels publish the candidates directly, each wrapped with a null SKU detail,
            // followed by the channel message.
            val wraps = wrapsRaw.map { SkuWrapper(it.product, null) }
            viewModel.paymentChannelsSubject.onNext(wraps.toSuccessResource())
            viewModel.messageSubject.onNext(Pair(channel, channelName).toSuccessResource())
          }
        } else {
          // Reached only with a blank skuId and an empty product list, since quantity 4 always
          // yields one candidate.
          viewModel.paymentChannelsSubject.onNext(emptyResource())
        }
      }
    } else {
      viewModel.paymentChannelsSubject.onNext(emptyResource())
    }
  }
}
