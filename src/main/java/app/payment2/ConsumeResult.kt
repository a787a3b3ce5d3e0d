/*
 * Pairs a consume action's status with the consumed item's SKU id.
 */
package app.payment2

import group.deny.platform_api.payment.model.ActionStatus

data class ConsumeResult(
    val status: ActionStatus, // 状态
    val skuId: String          // 消耗品id
)
