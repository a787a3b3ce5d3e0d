/*
 * Observer of WorkInfo updates that, once the work has SUCCEEDED, passes
 * EmailUtils.actionDialogData, if set, to triggerPageAction on the activity.
 */
package com.dalnetec.ts.app

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.holder.EmailUtils

class WorkSucceededObserver(private val activity: BaseActivity, private val page: String) : Observer<Any?> {
    override fun onChanged(workInfo: Any?) {
        val status = (workInfo as WorkInfo)
        if (status.state == WorkInfo.State.SUCCEEDED) {
            EmailUtils.actionDialogData?.let {
                activity.triggerPageAction(page, it)
            }
        }
    }
}
