/*
 * Hosts one fragment in the activity's content area, chosen at creation time from the shared
 * WelfareFragment kind value.
 */
package com.dalnetec.ts.app.ui.welfare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.setting.feedback.user.UserFeedBackFragment

class WelfareActivity : BaseActivity() {
    companion object {
        /**
         * Starts the activity with a plain explicit intent and no extras, so the screen shown
         * depends only on WelfareFragment.Companion.kind.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WelfareActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welfare)
        supportFragmentManager.beginTransaction().also {
            // A kind of 22 shows UserFeedBackFragment and any other value shows WelfareFragment.
            // The fragment is placed into android.R.id.content with no tag, and the transaction is
            // then committed.
            val f: Fragment = when (WelfareFragment.Companion.kind) {
                22 -> UserFeedBackFragment()
                else -> WelfareFragment()
            }
            it.replace(android.R.id.content, f, null)
            it.commit()
        }
    }
}
