/*
 * Lifecycle observer that asks Google Play for update info and starts an update flow. A finished
 * download is reported to the subclass through onUpdateDownloaded, by way of UpdateStateListener.
 * The install listener is registered in updateApp and unregistered on ON_DESTROY, so the observer
 * must be added to a lifecycle for that removal to run.
 */
package com.dalnetec.ts.app

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.SystemDataRepository

abstract class InAppUpdateLifecycle(open val activity: Activity) : LifecycleObserver {

    val autoUpdate = true
    val settings: SystemDataRepository = AppStores.provideSystemRepository()
    /**
     * Built on first access, which can be onDestroy if updateApp never ran.
     */
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    /** Listens for install state changes of a running update. */
    val installListener = UpdateStateListener(this)

    fun updateApp(updateType: Int) {
        // Checks for updates and asynchronously gets info that's necessary
        // to start an update flow.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(updateType))
            }
        }
        // The listener is registered immediately, outside the success callback, so it is in place
        // before any flow starts.
        appUpdateManager.registerListener(installListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // An update check runs here only when autoUpdate is false, and then as a flexible update.
        if (!autoUpdate) {
            updateApp(AppUpdateType.FLEXIBLE)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        appUpdateManager.unregisterListener(installListener)
    }

    abstract fun onUpdateDownloaded()
}
