/*
 * Runs on the main thread for JsBridge.showMessageToast (kind 0) and openUri (kind 1). It either
 * shows payload as a toast in the host fragment's context or passes it to
 * DeepLinkRouter.openUriString.
 */
package app.webbridge

import app.billing.ToastUtils
import app.navigation.DeepLinkRouter

internal class ToastOrUriTask(
    private val bridge: JsBridge,
    private val payload: String?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            KIND_TOAST -> {
                val target = bridge.host!!
                // A null payload shows no toast.
                payload?.let {
                    ToastUtils.showToast(
                        target.fragment.requireContext(),
                        it,
                    )
                }
            }
            KIND_OPEN_URI -> {
                val target = bridge.host!!
                DeepLinkRouter()
                // A null payload is passed on as an empty string.
                DeepLinkRouter
                    .openUriString(target.fragment.requireContext(), payload.orEmpty())
            }
        }
    }

    private companion object {
        const val KIND_TOAST = 0
        const val KIND_OPEN_URI = 1
    }
}
