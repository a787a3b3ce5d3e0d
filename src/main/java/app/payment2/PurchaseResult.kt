/*
 * Carries one SKU's purchase outcome; purchase details, error message and error code stay null
 * unless supplied.
 */
package app.payment2

import group.deny.platform_api.payment.model.ActionStatus

data class PurchaseResult(
    val status: ActionStatus, // 状态
    val skuId: String,          // 商品id
    val purchaseInfo: PurchaseInfo? = null, // 支持后扣款参数
    val errorMsg: String? = null, // 错误信息
    val errorCode: String? = null // 错误码
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
