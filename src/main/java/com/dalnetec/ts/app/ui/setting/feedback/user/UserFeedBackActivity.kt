/*
 * Hosts UserFeedBackFragment as the whole content view; open starts this screen from any context.
 */
package com.dalnetec.ts.app.ui.setting.feedback.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

class UserFeedBackActivity:AppCompatActivity() {
    companion object {
        /** Opens the list of the user's feedback threads. */
        @JvmStatic
        fun open(context: Context) = context.startActivity(Intent(context, UserFeedBackActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // There is no savedInstanceState check, so every create, recreation included, puts in a
        // new fragment.
        supportFragmentManager.commit {
            replace(android.R.id.content, UserFeedBackFragment())
        }
    }
}
