/*
 * Turns a channel's product list into SKU wrappers with no SKU details attached. When quantity is
 * 4 the list is ignored and one fuel bag is built from the dialog's own sku, price and currency;
 * otherwise products matching skuId are kept, or all of them when skuId is blank.
 */
package com.dalnetec.ts.app.ui.payment.dialog

import app.billing2.SkuWrapper
import com.elritix.domain.model.PurchaseProduct
import app.model.ProductInfo

internal class ChannelProductListMapper(private val viewModel: PaymentDialogViewModel) :
    Function1<List<ProductInfo>, List<SkuWrapper>> {
  override fun invoke(products: List<ProductInfo>): List<SkuWrapper> {
    // Price is converted to Float, scaled by 100 and truncated, so 2.5 gives 250.
    return if (viewModel.quantity == 4) {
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
      products.map { SkuWrapper(it, null) }.filter {
        viewModel.skuId.isBlank() || it.product.id == viewModel.skuId
      }
    }
  }
}
