/*
 * Handles the network tester's buttons by type: 0 starts a test run, 1 copies the log to the
 * clipboard and shows a toast, and any other type goes back. A run does its blocking lookups on
 * the computation scheduler and delivers each log snapshot on the main thread. Every click is then
 * tracked.
 */
package com.dalnetec.ts.app.ui.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.billing.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NetworkTesterClickListener(private val activity: NetworkTesterActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Each run gets a new builder for NetworkTestSource to append to, because a run
                // disposed below may still append to its own until its next disposal check.
                activity.logBuilder = StringBuilder()
                activity.reportButton.isEnabled = false
                activity.progressBar.visibility = View.VISIBLE
                // Disposing any earlier run keeps a single run emitting at a time; on the first
                // run the disposable is null and this is skipped.
                activity.disposable?.dispose()
                val networkTestObservable =
                        Observable.create(NetworkTestSource(activity))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(TestRunScrollDown(activity))
                                .doOnComplete(NetworkTestFinisher(activity))

                // onNext is empty because doOnNext already handles snapshots, and an error also
                // calls the finisher so the screen is restored.
                activity.disposable = networkTestObservable.subscribe({ }, { NetworkTestFinisher(activity).run() })
            }
            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                // This copies whatever the log holds at the moment of the click, even mid-run.
                clipboard.setPrimaryClip(ClipData.newPlainText("test", activity.logBuilder))
                ToastUtils.show(activity, "已拷貝檢測結果")
            }
            else -> {
                activity.onBackPressed()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
