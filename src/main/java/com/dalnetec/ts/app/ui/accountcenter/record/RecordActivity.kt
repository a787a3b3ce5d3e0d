/*
 * Hosts one of two record screens, picked by the "recordType" intent extra: 3 shows the chapter
 * subscription list, with the intent's "bookId" passed on as a fragment argument, and 2 shows the
 * reward log. The same extra sets the toolbar title. Any other value leaves both the title and the
 * container empty.
 */
package com.dalnetec.ts.app.ui.accountcenter.record

import android.os.Bundle
import android.view.MenuItem
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.accountcenter.record.reward.RewardFragment
import com.dalnetec.ts.app.ui.accountcenter.record.subscribe.ChapterSubscribeFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_subscribe)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // The extra defaults to -1 when absent, which matches neither branch, so the default
            // toolbar title stays.
            when (intent.getIntExtra("recordType", -1)) {
                3 -> it.title = getString(R.string.chapter_subscribe_title)
                2 -> it.title = getString(R.string.title_expense_log)
            }
        }

        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores the one already in the container, and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            when (intent.getIntExtra("recordType", -1)) {
                3 -> {
                    add(R.id.container, ChapterSubscribeFragment().apply {
                        arguments = Bundle().also {
                            it.putString("bookId", intent.getStringExtra("bookId"))
                        }
                    })
                }
                2 -> {
                    add(R.id.container, RewardFragment())
                }
            }
        }.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like the back button, and the superclass call and menu tracking below
        // still run afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The superclass result is kept so the tracking call can run before it is returned.
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return onOptionsItemSelected
    }
}
