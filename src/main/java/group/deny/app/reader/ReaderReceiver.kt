/*
 * Serves two broadcast roles, chosen by type. Type 0 sends battery level and minute ticks to the
 * page view. Any other type reads a mission broadcast: it stops the report timer when no next time
 * is given, and it may show the animated mission toast.
 */
package group.deny.app.reader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import com.dalnetec.ts.app.R

class ReaderReceiver(
    private val activity: ReaderActivity,
    private val type: Int
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (type == 0) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                // A missing level extra reads as 0.
                val level = intent.getIntExtra("level", 0)
                activity.mPageView.setBattery(level)
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                // Each minute tick redraws the page view through onConfigChanged with all three
                // flags false.
                activity.mPageView.onConfigChanged(false, false, false)
            }
        } else {
            val value = intent.getLongExtra("next_time", 0)
            // A missing next_time extra also reads as 0, so it stops the timer too.
            if (value == 0L) {
                activity.stopReportTimer()
            }
            val isShowRemind = intent.getBooleanExtra("new_remind", false)
            @Suppress("UNUSED_VARIABLE") val lv = intent.getIntExtra("premium", 0)
            val message = intent.getStringExtra("message")
            val ids = intent.getIntArrayExtra("ids")
            // The toast shows only when new_remind is true and ids has at least one entry; the
            // type 1 listener then schedules the hide.
            if (ids != null && ids.isNotEmpty() && isShowRemind) {
                activity.mMissionToastView.visibility = View.VISIBLE
                activity.mMissionImage.setImageResource(R.drawable.img_mission_proceed)
                activity.mMissionText.text = message
                activity.mAnimatorStart.addListener(ReaderAnimatorListener(activity, 1))
                activity.mAnimatorStart.start()
            }
        }
    }
}
