/*
 * Hosts the user info screen: onCreate sets up the toolbar with an up arrow and title and places a
 * new UserInfoFragment in the container, and the up arrow behaves like the back button.
 */
package com.dalnetec.ts.app.ui.accountcenter.userinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.user_info_page_title)
        }
        // The replace runs on every onCreate, so after recreation the fragment restored by the
        // fragment manager is swapped for a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, UserInfoFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up goes through onBackPressed so it takes the same path as the system back key.
            android.R.id.home -> onBackPressed()
        }
        // The superclass result is returned unchanged; the analytics call runs after it.
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

    companion object {
        /**
         * JvmStatic makes start callable from Java as a plain static method.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }
}
