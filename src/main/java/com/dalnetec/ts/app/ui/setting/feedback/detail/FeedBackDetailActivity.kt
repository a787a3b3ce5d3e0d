/*
 * Hosts the feedback detail screen. It reads the feed id extra (DEFAULT_FLAG when absent), passes
 * it to a new FeedBackDetailFragment as its FEED_ID argument and puts that fragment into the
 * activity's content view.
 */
package com.dalnetec.ts.app.ui.setting.feedback.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import auth.FragmentTransactions

class FeedBackDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager).apply {
            val feedId = intent.getIntExtra(FeedBackDetailFragment.FEED_ID, FeedBackDetailFragment.DEFAULT_FLAG)
            replace(android.R.id.content, FeedBackDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(FeedBackDetailFragment.FEED_ID, feedId)
                }
            }, null)
            commit()
        }
    }
}
