package mapper

import com.elritix.data.network.model.PaymentOrderModel
import entity.PaymentOrderEntity

/**
 * The created order as the payment_order table keeps it, with the caller's order type; the store's
 * purchase token is not known yet.
 */
fun PaymentOrderModel.toOrderEntity(orderType: Int): PaymentOrderEntity = PaymentOrderEntity(
    skuId = productId,
    id = orderNo,
    coin = coin,
    premium = premium,
    price = amount.toDoubleOrNull() ?: 0.0,
    createTime = createTime,
    status = status,
    expiryTime = expireTime,
    channel = channel,
    orderType = orderType
)
