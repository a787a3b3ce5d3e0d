/*
 * Hosts the reward code screen by placing RewardCodeFragment in the content area.
 */
package com.dalnetec.ts.app.ui.rewardcode

import android.os.Bundle
import com.dalnetec.ts.app.BaseActivity

class RewardCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the restored fragment already exists.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, RewardCodeFragment())
                .commit()
        }
    }
}
