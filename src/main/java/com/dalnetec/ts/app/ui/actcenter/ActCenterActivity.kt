/*
 * Hosts the activity center screen. It sets the layout, installs the toolbar as the action bar
 * with an up arrow and a title, and on first creation places an ActCenterFragment in the
 * container. The up arrow acts like back, and every selected menu item is passed to the analytics
 * helper after default handling.
 */
package com.dalnetec.ts.app.ui.actcenter

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActCenterActivity : AppCompatActivity() {
    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ts_act_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.act_center_page_title))
        }

        // Runs only on first creation, so after recreation the restored fragment is kept
        // instead of being replaced by a new ActCenterFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.commit(allowStateLoss = false) {
                replace(R.id.container, ActCenterFragment())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is routed to the same path as the system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Default handling still runs for the home item, so the returned flag comes from the
        // superclass, not from onBackPressed.
        val handled = super.onOptionsItemSelected(item)
        // Tracking runs after default handling for every item, whether or not it was handled.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }
}
