package group.deny.platform_api.payment.model

/**
 * Outcome of a payment action; every value except SUCCESS is a failure.
 */
enum class ActionStatus {
    /** 操作成功. */
    SUCCESS,
    /** 用户未登录 */
    NOT_LOGIN,
    /** 商品不支持 */
    NOT_SUPPORTED,
    /** 已购买(非消耗性商品) */
    PRODUCT_OWNED,
    /** 用户取消 */
    USER_CANCEL,
    /** bu zhi */
    UNKNOWN_ERROR
}
