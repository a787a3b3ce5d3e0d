/*
 * Forwards install progress from Play Core to its InAppUpdateLifecycle, calling onUpdateDownloaded
 * only when the status is DOWNLOADED. Downloading, installing, failed and every other status are
 * ignored.
 */
package com.dalnetec.ts.app

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class UpdateStateListener(val lifecycleListener: InAppUpdateLifecycle) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            lifecycleListener.onUpdateDownloaded()
        }
    }
}
