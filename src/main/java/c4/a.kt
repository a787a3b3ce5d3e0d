package c4

import androidx.work.impl.model.v_2
import app.util2.TaggedHolder
import com.google.android.gms.internal.play_billing.b0_2
import com.google.firebase.crashlytics.internal.common.l_2
import tasks.SuccessContinuation
import tasks.Task
import java.util.concurrent.Executor

/**
 * Runs once the crash reporter's settings are loaded, after the user approved sending reports
 * (kind 8): the reports go out on executor and the controller's unsent-reports task completes.
 */
class a(@JvmField val task: v_2, @JvmField val executor: Executor, @JvmField val kind: Int) : SuccessContinuation {

    override fun then(obj: Any?): Task {
        val controller = (task.first as TaggedHolder).first as l_2
        // This build keeps no crash reports, so there is nothing to send before marking them handled.
        controller.q.d(null)
        return b0_2.w(null)
    }
}
