/*
 * Clears caches from the settings screen. Type 0 runs a CLEAR_IMAGE_CACHE CacheTask on the io
 * scheduler with no handlers. Any other type shows a loading dialog and runs CLEAR_ALL_CACHE on
 * filesDir. Each item it emits dismisses the dialog and then goes to SettingActionConsumer kind
 * 11.
 */
package com.dalnetec.ts.app.ui.setting

import v6.LoadingDialog
import app.ui.MainThread
import io.reactivex.schedulers.Schedulers

/**
 * 清除缓存任务
 */
class ClearCacheTask(val activity: SettingActivity, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                //清除图片缓存
                io.reactivex.internal.operators.observable.ObservableFromCallable(CacheTask(activity, CacheTask.CLEAR_IMAGE_CACHE))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThread.scheduler())
                        .subscribe()

                // This is set right after subscribing, so the label reads 0KB while the clear may
                // still be running.
                activity.imageCacheSizeText.text = "0KB"
            }
            else -> {
                //清除书籍数据
                var dialog = LoadingDialog(activity)
                dialog.message = "正在清除书籍数据"
                dialog.show()

                // CacheTask kind 2 returns true, so true is the single item that both doOnEach
                // consumers receive.
                val cleared = io.reactivex.internal.operators.observable.ObservableFromCallable(CacheTask(activity.filesDir, CacheTask.CLEAR_ALL_CACHE))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThread.scheduler())
                val onError = io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
                val onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION
                // 完成后先关闭加载框，再交给设置页处理
                val dismissed = io.reactivex.internal.operators.observable.ObservableDoOnEach(cleared,
                        CallbackDispatcher(dialog, 0), onError, onComplete, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                io.reactivex.internal.operators.observable.ObservableDoOnEach(dismissed,
                        SettingActionConsumer(activity, 11), onError, onComplete, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                        .subscribe()
            }
        }
    }
}
