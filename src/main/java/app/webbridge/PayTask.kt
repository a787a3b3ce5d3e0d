/*
 * Runnable that JsBridge posts for its two payment calls, carrying amount, channel and type; kind
 * 0 comes from startWechatPay and kind 1 from startAlipay.
 */
package app.webbridge

internal class PayTask(
    private val bridge: JsBridge,
    private val amount: String,
    private val channel: String,
    private val type: String,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            KIND_WECHAT -> Unit
            KIND_ALIPAY -> Unit
        }
    }

    private companion object {
        const val KIND_WECHAT = 0
        const val KIND_ALIPAY = 1
    }
}
