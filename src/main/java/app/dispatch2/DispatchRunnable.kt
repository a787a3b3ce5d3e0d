/*
 * Drives three self-rescheduling UI loops from one Runnable type. The loop is chosen by kind. Kind
 * 20 renders a countdown and reposts itself every second until it reaches zero. Kind 21 queues the
 * banner's autoScrollTask first and then advances only if the view is shown and has items. Kind 23
 * advances first and reposts only on success, so a collected, hidden or empty view ends its loop.
 */
package app.dispatch2

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.dalnetec.ts.app.ui.bookstore.widget.LimitChronometer
import com.dalnetec.ts.app.ui.widget.ActOperationBannerView
import com.dalnetec.ts.app.ui.widget.ShelfRecommendBannerView
import java.lang.ref.WeakReference
import java.util.Formatter

/**
 * kind selects the branch, and target must have the type that branch casts to, or run throws
 * ClassCastException: 20 ticks a LimitChronometer, 21 turns an ActOperationBannerView, 23 turns a
 * ShelfRecommendBannerView held weakly.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            20 ->{

                val v = target as LimitChronometer
                // Clamped at zero, and v.elapseTime is compared with the current time in seconds.
                var countTime = Math.max(v.elapseTime - System.currentTimeMillis()/1000,0L)


                // At zero or below, the else branch writes a fixed end text and does not repost,
                // so the ticking stops.
                if (countTime > 0) {
                    var day = 0
                    var hour: Long = 0
                    var min: Long = 0
                    var sec: Long = 0
                    // Example with countTime 90061: the day is 1 and leaves 3661, the hour is 1
                    // and leaves 61, the minute is 1 and the second is 1, giving "01天01:01:01".
                    if (countTime >= 24 * 3600) {
                        day = (countTime / (24 * 3600)).toInt()
                        countTime -= day * 24 * 3600.toLong()
                    }
                    if (countTime >= 3600) {
                        hour = countTime / 3600
                        countTime -= hour * 3600
                    }
                    if (countTime >= 60) {
                        min = countTime / 60
                        countTime -= min * 60
                    }
                    sec = countTime

                    // Eleven characters fits the pattern when each field has two digits: four
                    // digit pairs plus the day character and two colons.
                    val sb = StringBuilder(11)
                    val formatter = Formatter(sb)
                    formatter.format("%1\$02d天%2\$02d:%3\$02d:%4\$02d", day, hour, min, sec)
                    val time = formatter.toString()
                    formatter.close()
                    val ss = SpannableStringBuilder(time)
                    if (v.styled) {
                        // The four spans cover index pairs 0-2, 3-5, 6-8 and 9-11, which are the
                        // digit pairs. The separators at 2, 5 and 8 are skipped. These offsets
                        // line up only while the day has two digits.
                        ss.setSpan(n6.a(), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(n6.a(), 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(n6.a(), 6, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        ss.setSpan(n6.a(), 9, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    v.text = ss
                    // Posts this same runnable again after one second, which keeps the loop alive
                    // while time remains.
                    v.postDelayed(this,1000)
                } else {
                    v.text = "已结束"
                }





            }
            21 ->{



                    val act_v = target as ActOperationBannerView
                    // The next tick is queued before the visibility and item checks, so scrolling
                    // keeps being scheduled even while it is skipped.
                    act_v.handler.postDelayed(act_v.autoScrollTask, act_v.autoScrollInterval)
                    if (!act_v.isShown || act_v.adapter.items.size == 0) return

                    // currentPosition keeps growing and is never wrapped here.
                    ++act_v.currentPosition
                    act_v.recyclerView.smoothScrollToPosition(act_v.currentPosition)
                    ActOperationBannerView.updateIndicators(act_v, act_v.currentPosition)


            }
            23 ->{

                // get() returns null once the view has been collected, and the guard below then
                // ends the loop.
                val shelRecommend = (target as WeakReference<*>).get() as ShelfRecommendBannerView?
                    if (shelRecommend == null || !shelRecommend.isShown || ShelfRecommendBannerView.countItems(shelRecommend) == 0) return

                    // The pre-increment passes the next position rather than the current one.
                    ShelfRecommendBannerView.selectItem(shelRecommend, ++shelRecommend.currentPosition)
                    // This is reached only after an advance succeeds, so any failed guard stops
                    // further posts.
                    shelRecommend.postDelayed(shelRecommend.autoScrollTask, shelRecommend.autoScrollInterval)

            }
        }
    }


    /**
     * Wraps the view weakly and fixes kind 23, the shape the 23 branch casts to.
     */
    constructor(mBannerView: ShelfRecommendBannerView?) : this(WeakReference(mBannerView), 23)
}
