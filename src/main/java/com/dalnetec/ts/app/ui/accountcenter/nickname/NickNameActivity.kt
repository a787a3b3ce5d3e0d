/*
 * Hosts the change-nickname screen. It inflates the layout and installs the toolbar as the action
 * bar, with an up arrow and the change-nickname title. It then places a NickNameFragment into the
 * container view, and that fragment does all the editing work.
 */
package com.dalnetec.ts.app.ui.accountcenter.nickname

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NickNameActivity : BaseActivity() {

    companion object {
        fun start(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, NickNameActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nick_name)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.change_nickname)
        }

        // Using replace rather than add leaves the container holding only this fragment, even if
        // one was already there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NickNameFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press.
        // Afterwards the item still goes to the superclass and to tracking.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        // The superclass result is kept aside so the analytics tracking call can run before it is
        // returned.
        val value2 = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this@NickNameActivity, item)
        return value2

    }
}
