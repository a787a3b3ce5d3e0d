/*
 * Hosts an embedded help web page under a toolbar with two feedback buttons: onCreate binds the
 * layout, wires the buttons and the up arrow, then puts a web fragment into the container.
 */
package com.dalnetec.ts.app.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.binding.FeedbackBinding
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.dalnetec.ts.app.ui.common.ExternalWebFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FeedbackActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    private lateinit var binding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and bound first, since every view used below is reached through
        // binding.
        binding = FeedbackBinding.bind(layoutInflater.inflate(R.layout.activity_helper_web, null, false))
        setContentView(binding.rootView)
        setSupportActionBar(binding.toolbar)

        // Setup
        setTitle(getString(R.string.title_feed_back))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both buttons share one listener type, told apart only by the int passed along with this
        // activity.
        binding.feedbackActionMine.setOnClickListener(FeedbackClickListener(this, 0))
        binding.feedbackAction.setOnClickListener(FeedbackClickListener(this, 1))

        val fragment: ExternalWebFragment = BookTopicTracker.createWebFragment(
            "https://web.example/v1/h5/common/helpCenter.html", false, true, ""
        )
        // replace drops any fragment already in the container, so a recreated activity shows only
        // the new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the screen, yet super still runs and the click is still tracked.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        val result = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }
}
