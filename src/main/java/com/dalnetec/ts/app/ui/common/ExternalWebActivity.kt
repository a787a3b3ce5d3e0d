/*
 * Shows a url in a web fragment that fills the screen. When the intent has data, the url and
 * source come from its query parameters; otherwise they come from the extras that start puts in. A
 * titlebar=hide parameter in the url hides the fragment's title. Activity results are passed to
 * the fragment found by its tag.
 */
package com.dalnetec.ts.app.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.commit
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.ui.account.bind.BookTopicTracker
import config.AppConstants

class ExternalWebActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0

        /** Opens url in this screen; source (the "source" extra) tells the page where it was opened from. */
        @JvmStatic
        fun start(context: android.content.Context, url: String, source: String) {
            context.startActivity(Intent(context, ExternalWebActivity::class.java).putExtra("url", url).putExtra("source", source))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data takes priority: if data exists but has no url parameter, the url is empty and the
        // "url" extra is never read.
        val url = intent.data?.let { it.getQueryParameter("url") ?: "" } ?: intent.getStringExtra("url") ?: ""
        // A link's url opens only when it is an http(s) page of the H5 host or one of its subdomains.
        val link = Uri.parse(url)
        // Example: for host h, both h and m.h pass but xh does not, and case is ignored.
        val ownPage = link.scheme?.lowercase() in listOf("http", "https") && link.host?.let {
            it.equals(AppConstants.H5_BASE_HOST, true) || it.endsWith(".${AppConstants.H5_BASE_HOST}", true) } == true
        // Urls that come from extras skip this host check.
        if (intent.data != null && !ownPage) {
            finish()
            return
        }
        val isHideTitle = Uri.parse(url).getQueryParameter("titlebar") == "hide"

        // The fragment is added only on first creation, so a recreated activity keeps the restored
        // fragment rather than adding another.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, BookTopicTracker.newInstance(url, !isHideTitle, false,
                    intent.data?.let { it.getQueryParameter("source") ?: "" } ?: intent.getStringExtra("source")
                    ?: ""), "ExternalWebFragment")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("ExternalWebFragment").run {
            if (this != null && this is ExternalWebFragment) {
                onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
