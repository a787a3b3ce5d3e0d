/*
 * Opens the book list for one topic by placing a TopicFragment over the whole content area. The
 * topic id comes from a deep-link path of the form /topic/<digits> when one matches. Otherwise it
 * falls back to the "ID" extra set by start, and then to 0.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

import android.os.Bundle
import auth.FragmentTransactions
import com.dalnetec.ts.app.BaseActivity
import java.util.regex.Pattern

class TopicListActivity : BaseActivity() {
    private var topicId: Int? = null
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        intent.data?.let { uri ->
            val path = uri.path ?: ""
            // find searches anywhere in the path, so "/a/topic/42/b" yields 42; a digit run too
            // long for Int makes toInt throw.
            val pattern = Pattern.compile("/topic/(\\d+)")
            val matcher = pattern.matcher(path)
            if (matcher.find()) {
                topicId = matcher.group(1)?.toInt()
            }
        }
        val fragmentManager = supportFragmentManager
        val transaction = FragmentTransactions.begin(fragmentManager, fragmentManager)
        // Replacing android.R.id.content makes the fragment fill the activity without an activity
        // layout.
        transaction.replace(android.R.id.content, TopicFragment.newInstance(topicId ?: intent.getIntExtra(EXTRA_KEY_ID, 0)), null)
        transaction.commit()
    }

    companion object {
        private const val EXTRA_KEY_ID = "ID"

        /** Opens the topic's book list. */
        @JvmStatic
        fun start(context: android.content.Context, topicId: Int) {
            context.startActivity(android.content.Intent(context, TopicListActivity::class.java).putExtra(EXTRA_KEY_ID, topicId))
        }
    }
}
