/*
 * Carries out argument-free UI actions that JsBridge posts to the main thread, picked by kind:
 * show the page's menu dialog, finish the hosting activity, or, for any unmatched kind, open the
 * login screen. Each run reads bridge.host when it runs, not when the task was posted.
 */
package app.webbridge

import android.content.Intent
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import com.dalnetec.ts.app.ui.common.MenuDialog

internal class ActionTask(
    private val bridge: JsBridge,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            KIND_SHOW_MENU -> {
                // Returns quietly when the page host has been detached since the task was posted.
                val fragment = bridge.host?.fragment ?: return
                MenuDialog.showDialog(
                    fragment.createMenuDialog(),
                    fragment.childFragmentManager,
                )
            }
            // Finishes the whole hosting activity, not just the web fragment; a missing host makes
            // this a no-op.
            KIND_CLOSE -> bridge.host?.fragment?.requireActivity()?.finish()
            KIND_OPEN_MARKET -> {
                bridge.host!!
            }
            else -> bridge.host?.fragment?.let {
                it.startActivityForResult(Intent(it.requireContext(), LoginActivity::class.java),
                    100,
                )
            }
        }
    }

    private companion object {
        const val KIND_SHOW_MENU = 0
        const val KIND_CLOSE = 1
        const val KIND_OPEN_MARKET = 2
    }
}
