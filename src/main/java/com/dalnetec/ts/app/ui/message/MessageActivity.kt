/*
 * Hosts the message list screen: it sets the activity layout and adds the fragment built by
 * MessageFragment.FACTORY into android.R.id.content, and start opens it with a plain explicit
 * intent.
 */
package com.dalnetec.ts.app.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import com.dalnetec.ts.app.ui.account.bind.AccountBindNavigator

class MessageActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_message)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (bundle == null) supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment.FACTORY.newInstance(), null).commit()
    }

    companion object {
        @JvmField
        val FACTORY = AccountBindNavigator(14, 0)

        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }
}
