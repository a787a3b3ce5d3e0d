/*
 * Hosts the reading-history screen by placing a single BookHistoryFragment over the activity's
 * whole content area.
 */
package com.dalnetec.ts.app.ui.user.readlog

import android.os.Bundle
import androidx.fragment.app.commit
import com.dalnetec.ts.app.BaseActivity

class BookHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the restored fragment manager already holds the fragment.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, BookHistoryFragment.newInstance())
        }
    }
}
