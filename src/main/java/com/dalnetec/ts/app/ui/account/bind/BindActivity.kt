/*
 * Hosts the account binding screen: it inflates its layout through a toolbar-plus-container
 * binding, makes that toolbar the action bar with an up arrow and the binding title, and puts a
 * BindFragment in the container. The companion start is how other screens open it.
 */
package com.dalnetec.ts.app.ui.account.bind

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.ToolbarContainerBinding
import auth.FragmentTransactions

class BindActivity : BaseActivity() {

    lateinit var mBinding: ToolbarContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root view is set as the content on the next line rather
        // than attached here.
        mBinding = ToolbarContainerBinding.bind(layoutInflater.inflate(R.layout.activity_bind, null, false))
        setContentView(mBinding.rootView)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.user_info_bind))
        }
        val fragmentManager = supportFragmentManager
        FragmentTransactions.beginTransaction(fragmentManager, fragmentManager).apply {
            replace(R.id.container, BindFragment(), null)
            commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like Back, but the event still goes on to super and is tracked either
        // way.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /** Opens the account binding screen. */
        fun start(context: android.content.Context) {
            context.startActivity(Intent(context, BindActivity::class.java))
        }
    }
}
