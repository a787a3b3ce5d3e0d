/*
 * Handles the two download buttons of the dialog that consumer 1 builds: from 0 is the neutral
 * button and any other value the positive one, and the branches differ only in the last
 * DownloadTask argument, false against true. Each shows a hint toast, submits the task to the
 * bound service's executor with the book id and the selected book's name, starts SwitchRunnable
 * and records the click. Both need downloadBinder and selectedChapter to be assigned, because
 * either lateinit throws otherwise.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import android.content.DialogInterface
import androidx.work.impl.model.f_2
import com.dalnetec.ts.app.R
import com.evbetor.app.service.DownloadTask
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.internal.operators.completable.CompletableFromAction
import app.billing.ToastUtils

/**
 * 下载对话框监听器
 */
class DownloadDialogListener(private val activity: BookIndexActivity, private val from: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (from) {
            0 -> {
                ToastUtils.show(activity, activity.getString(R.string.hint_dialog_background))
                val service = activity.downloadBinder.service
                // The task runs on the service's executor, so the click handler returns without
                // waiting for the download.
                service.executor.submit(DownloadTask(service, activity.bookId, activity.selectedChapter.name, false))
                val viewModel = activity.viewModel
                // Runs SwitchRunnable on Schedulers.io() and keeps the disposable with the view model, so it
                // ends with the screen.
                viewModel.addDisposable(CompletableFromAction(SwitchRunnable(viewModel, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe())
                f_2.o()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            else -> {
                ToastUtils.show(activity, activity.getString(R.string.hint_dialog_background))
                val service = activity.downloadBinder.service
                service.executor.submit(DownloadTask(service, activity.bookId, activity.selectedChapter.name, true))
                val viewModel = activity.viewModel
                viewModel.addDisposable(CompletableFromAction(SwitchRunnable(viewModel, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe())
                f_2.o()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }
}
