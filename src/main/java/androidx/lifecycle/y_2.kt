/*
 * On each activity creation, reads e1_2.b and then passes the activity to ActivityHooks.onCreated.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle
import hooks.ActivityHooks

class y_2 : m_2() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        e1_2.b
        ActivityHooks.onCreated(activity)
    }
}
