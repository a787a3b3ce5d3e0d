/*
 * Base activity that shows timed user-action dialogs for the page named by getPageName(). onCreate
 * passes that page to scheduleActionWork, which uses the cached EmailUtils.actionDialogData if it
 * has not expired and otherwise enqueues an ActionDialogWorker. Pages marked runtime ask the view
 * model for fresh data, and setupRemoteData merges what arrives into the shared pops map before
 * trying again. tryShowDetail checks the time window and repeat rules, and showDialog builds, logs
 * and records the dialog. The back key goes through onKeyDown, onBackPressed and tryExitDialog, so
 * a shown "exit" dialog consumes the back press.
 */
package com.dalnetec.ts.app

import analytics.AnalyticsHolder as AppEventLogger
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.holder.EmailUtils
import com.evbetor.app.data.work.actiondialog.ActionDialogWorker
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.evbetor.app.view.manager.ActionDetailDialog
import com.evbetor.app.view.manager.DialogController
import com.evbetor.app.view.manager.DialogType6
import com.evbetor.app.view.manager.UserActionDialog
import com.evbetor.app.view.manager.UserActionType4Dialog
import com.elritix.data.useraction.UserActionDialogDataRepository
import app.ui.binding.UserActionDialogBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.popup.UserActionDialogData
import app.popup.UserActionPop
import app.popup.UserActionPopActionDetail

/**
 * 应该提供一个onBackPressed的处理动作。
 */
abstract class BaseActivity : BaseConfigActivity(), PageHostActivity {

    /**
     * Created on first use, so the repository is built only when a page action or a subscription
     * needs it.
     */
    private val viewModel by lazy {
        val userActionStore = AppStores.userActionStore

        UserActionViewModel(UserActionDialogDataRepository(userActionStore))
    }

    /**
     * Holds the remote-data subscription from onAttachedToWindow and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    companion object {
        const val defaultIndex = 0
    }

    /**
     * tryExitDialog falls back to this when currentPage is empty.
     */
    internal var defaultPage = ""

    /**
     * Set in onCreate from getPageName(), and stays empty for subclasses that keep the default.
     */
    internal var currentPage = ""

    /**
     * The empty default opts the activity out, so onCreate schedules no work.
     */
    open fun getPageName(): String {
        return ""
    }

    /**
     * A runtime pop needs fresh data, so nothing is shown here; the result comes back through
     * setupRemoteData. Otherwise "APP" uses the "foreground" action and every other page uses
     * "enter". A page missing from pops does nothing.
     */
    internal fun triggerPageAction(page: String, pops: UserActionDialogData) {
        val pop = pops.pops[page] as UserActionPop?

        if (pop != null) {
            if (pop.runtime) {
                viewModel.requestData(page)
            } else {
                when (page) {
                    "APP" -> {
                        tryShowDetail(page, pop, "foreground")
                    }
                    else -> {
                        tryShowDetail(page, pop, "enter")
                    }
                }
            }
        }
    }

    /**
     * 尝试显示弹窗
     * @param page 当前页面
     * @param pop 页面对象
     * @param type 消息类型，现在可能的类型包含：['foreground', 'enter', 'exit', 'exit_from_free', 'exit_from_vip']
     * @return 是否响应了返回消息队列。只有当类型存在于['exit', 'exit_from_free', 'exit_from_vip']中才需要返回这个东西
     */
    internal fun tryShowDetail(page: String, pop: UserActionPop, type: String): Boolean {
        val popInfo = pop.actions[type] as UserActionPopActionDetail?
        if (popInfo != null) {
            // 这个是活动对应的唯一id
            val id = popInfo.actionConditionNum.toInt()
            // 活动开始和结束的时间
            val startTime = popInfo.startTime
            val endTime = popInfo.endTime

            // Start and end are in seconds and are scaled to milliseconds; both bounds are
            // exclusive. For example, startTime 100 and endTime 200 allow a display only when now
            // is strictly between 100000 and 200000 ms.
            if (System.currentTimeMillis() <= startTime * 1000L || System.currentTimeMillis() >= endTime * 1000L) {
                return false
            }

            // 查询上一次对话框的显示是什么
            val showAt = viewModel.repository
                    .getUserActionDialogPageShowTime(id)
                    .subscribeOn(Schedulers.io()).blockingFirst().showTime

            // isLoop 1 means show once: only when no show time has been recorded, because showAt
            // is 0 or less.
            val isShowFirstTime = popInfo.isLoop == 1 && showAt <= 0

            // isLoop 2 repeats after loopTime seconds. For example, showAt 1000 and loopTime 60
            // need now past 1060000 ms. Any other isLoop value never shows.
            val needRepeat = popInfo.isLoop == 2
                    && (showAt <= 0 ||
                    (System.currentTimeMillis() - showAt * 1000L) > popInfo.loopTime * 1000L)

            if (isShowFirstTime || needRepeat) {
                showDialog(page, popInfo, type)
                // Only exit-type messages report that they were consumed, so "enter" and
                // "foreground" displays still return false.
                if (type == "exit" || type == "exit_from_free" || type == "exit_from_vip") {
                    // 消息队列如果被消化了就返回true
                    return true
                }
            }
        }
        return false
    }

    /**
     * 首次展示弹窗
     */
    private fun showDialog(page: String, detail: UserActionPopActionDetail, type: String) {
        // showType values 1 to 3 pick UserActionDialog variants 0 to 2. An unknown value yields
        // null, and then nothing is shown, logged or recorded.
        val dialog: DialogController? = when (detail.showType) {
            1 -> UserActionDialog(this, 0)
            2 -> UserActionDialog(this, 1)
            3 -> UserActionDialog(this, 2)
            4 -> UserActionType4Dialog(this)
            5 -> ActionDetailDialog(this).apply {
                binding = UserActionDialogBinding.bind(LayoutInflater.from(this@BaseActivity).inflate(R.layout.dialog_user_action_type5, null, false))
                this.text = ""
            }
            6 -> DialogType6()
            else -> null
        }
        dialog?.setLogTag(page)
        dialog?.let {
            it.setParentDialog(DispatchClickListener(type, this, page))
            it.setCanceledOnTouchOutside(true)
            it.setData(detail)
            it.setDialog(DispatchClickListener(this, detail, it))

            // Fragment dialogs need the fragment manager to show; others show themselves. Both
            // paths log the same "event_dialog_show" event with page and action id.
            if (it is DialogFragment) {
                it.show(supportFragmentManager, "DialogType6")
                val id = detail.actionConditionNum.toString()

                AppEventLogger.mFbLogger.a(
                    bundleOf("position" to page, "event_id" to id),
                    "event_dialog_show"
                )
            } else {
                it.show()
                val id = detail.actionConditionNum.toString()

                AppEventLogger.mFbLogger.a(
                    bundleOf("position" to page, "event_id" to id),
                    "event_dialog_show"
                )
            }
            // 记录此次展示
            viewModel.triggerShow(detail.actionConditionNum.toInt())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each PageParams emitted by the view model is merged and retried by setupRemoteData. The
        // subscription lives until onDestroy.
        val data = viewModel.observeRemoteData().subscribe(Consumer {
            this.setupRemoteData(it)
        })
        disposables.add(data)
    }

    private fun setupRemoteData(data: PageParams) {
        val pageName = data.page
        (EmailUtils.actionDialogData?.pops as MutableMap<Any?, Any?>?)?.let {
            // Replaces the page's entry with the remote action map but keeps its runtime flag,
            // which defaults to true for a page not yet present.
            it[pageName] = UserActionPop((it[pageName] as UserActionPop?)?.runtime ?: true, data.map)
        }

        (EmailUtils.actionDialogData?.pops?.get(pageName) as UserActionPop?)?.let {
            // Re-reads the entry just written and applies the same "APP"/"foreground" versus
            // "enter" choice as triggerPageAction.
            when (pageName) {
                "APP" -> {
                    tryShowDetail(pageName, it, "foreground")
                }
                else -> {
                    tryShowDetail(pageName, it, "enter")
                }
            }
        }
    }

    override fun onBackPressed() {
        // 如果把对应的活动时间区间状态存储好了也可以尝试弹弹窗
        if (!tryExitDialog()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getPageName().isNotEmpty()) {
            currentPage = getPageName()
            // 如果是需要实时数据的则后台拉取
            scheduleActionWork(currentPage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the composite disposes anything added later, and the view model is
        // cleared with it.
        disposables.dispose()
        viewModel.clear()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Sends the back key through onBackPressed and returns true, so the default key handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 尝试显示退出弹窗
     */
    internal fun tryExitDialog(): Boolean {
        val showPage = if (currentPage.isNotEmpty()) currentPage else defaultPage
        val store = EmailUtils.actionDialogData
        val pop = store?.pops?.get(showPage) as UserActionPop?

        if (showPage.isNotEmpty() && store != null && pop != null && showPage != "reader") {
            // The "reader" page never gets an exit dialog. A true result stops onBackPressed from
            // leaving the activity.
            return tryShowDetail(showPage, pop, "exit")
        }

        return false
    }

    /**
     * @param pageName 页面对应的id
     *
     * 调度ActionDialogWorker
     */
    internal fun scheduleActionWork(pageName: String) {
        val coreInstance = EmailUtils.actionDialogData
        // expireTime is in seconds, so it is scaled to milliseconds before being compared with the
        // clock.
        if (coreInstance != null && coreInstance.expireTime * 1000L > System.currentTimeMillis()) {
            // 数据未过期，无需重新拉取
            triggerPageAction(pageName, coreInstance)
        } else {
            // Cached data is missing or expired, so a one-off worker is enqueued to fetch it.
            val workRequest = OneTimeWorkRequestBuilder<ActionDialogWorker>()
                .build()
            WorkManager.getInstance(this).enqueue(workRequest)

            // The observer is tied to this activity's lifecycle and receives the page name to act
            // on once the work reports.
            WorkManager
                .getInstance(this)
                .getWorkInfoByIdLiveData(workRequest.id)
                .observe(this, WorkSucceededObserver(this, pageName))
        }
    }
}
