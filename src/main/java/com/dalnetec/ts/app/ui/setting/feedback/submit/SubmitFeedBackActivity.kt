/*
 * Hosts the feedback form. onCreate copies the reply flag, feed id and feed type from the
 * launching Intent into the fragment's arguments, then puts the fragment over the whole content
 * area. open and start send no extras, so the form then gets the defaults false, 0 and 1.
 */
package com.dalnetec.ts.app.ui.setting.feedback.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import auth.FragmentTransactions

class SubmitFeedBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        val transaction = FragmentTransactions.beginTransaction(fragmentManager, fragmentManager)
        val isReply = intent.getBooleanExtra("reply", false)
        val feedId = intent.getIntExtra(FEED_ID, 0)
        val feedType = intent.getIntExtra(FEED_TYPE, 1)
        val fragment: Fragment = SubmitFeedBackFragment().apply {
            arguments = Bundle().apply {
                putBoolean("reply", isReply)
                putInt(FEED_ID, feedId)
                putInt(FEED_TYPE, feedType)
            }
        }
        // No layout is set, so the fragment fills the activity's root content container.
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }

    companion object {
        const val FEED_ID = "feed_id"
        const val FEED_TYPE = "feed_type"

        /** Opens the form for a new feedback. */
        @JvmStatic
        fun open(context: Context) = context.startActivity(Intent(context, SubmitFeedBackActivity::class.java))

        /** The same as open, under the name the feedback list uses. */
        @JvmStatic
        fun start(context: Context) = open(context)
    }
}
