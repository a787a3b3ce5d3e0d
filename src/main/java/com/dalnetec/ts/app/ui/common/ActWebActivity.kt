package com.dalnetec.ts.app.ui.common

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActWebActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.toolbar_common_act)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // With neither source, the url is empty, so it fails the https check and takes the
        // ACTION_VIEW path.
        val url: String = intent.getStringExtra("url") ?: (intent.data?.getQueryParameter("url") ?: "")

        if ( url.startsWith("https://")) {
            // The fragment is added only on first creation; after recreation the fragment manager
            // restores it, and adding it again would stack a second copy.
            if (savedInstanceState == null) supportFragmentManager.commit {
                add(R.id.container, BookTopicTracker.newInstance(url, true, false, ""), "ExternalWebFragment")
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
            // If no app can handle the url, the exception is ignored and the activity still
            // finishes.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on only when the tagged fragment is an ExternalWebFragment;
        // otherwise it is dropped.
        supportFragmentManager.findFragmentByTag("ExternalWebFragment").run {
            if (this != null && this is ExternalWebFragment) {
                onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        // Returns true for every item, so all menu items count as handled here.
        return true
    }
}
