/*
 * Hosts the payment screen. It reads the auto-back flag and an optional data URI from its intent.
 * If the action is open.page.PAY, or the URI's last path segment is pay, it adds a PaymentFragment
 * carrying the flag and the URI's source query. A new intent repeats this, while a recreated
 * activity skips it because its fragments are restored. Activity results are passed to that
 * fragment by tag, and every creation logs view_pay to both analytics services.
 */
package com.dalnetec.ts.app.ui.payment

import android.content.Context
import analytics.AnalyticsHolder
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.appsflyer.AppsFlyerLib
import com.dalnetec.ts.app.BaseActivity

class PayActivity : BaseActivity() {

    var autoBack: Boolean = false

    fun handleIntent() {
        autoBack = intent.getBooleanExtra("auto_back", false)
        val action = intent.action
        val uri = intent.data
        // With no data URI the path falls back to pay, so an intent like the one start() builds
        // still adds the fragment.
        val path = uri?.lastPathSegment ?: "pay"
        val source = uri?.getQueryParameter("source")

        if (action == "open.page.PAY" || path == "pay") {
            supportFragmentManager.commit {
                add(
                    android.R.id.content,
                    PaymentFragment().apply {
                        arguments = bundleOf("auto_back" to autoBack, "source" to source)
                    },
                    "PaymentFragment"
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent must be replaced first because handleIntent reads this.intent.
        this.intent = intent
        handleIntent()
    }

    override fun onBackPressed() {
        // When tryExitDialog returns true, the back press ends here and the activity stays open.
        if (tryExitDialog()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) handleIntent()

        AnalyticsHolder.mAnalytics.eventLogger.logEvent(Bundle(0), "view_pay")
        AppsFlyerLib.getInstance().logEvent(AnalyticsHolder.mContext, "view_pay", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentByTag("PaymentFragment")
            ?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmField
        val defaultCode = 0

        /** Opens the payment screen; autoBack closes it once a payment completes. */
        fun start(context: Context, source: String?, autoBack: Boolean) {
            context.startActivity(
                Intent(context, PayActivity::class.java).putExtra("auto_back", autoBack).putExtra("source", source)
            )
        }
    }
}
