/*
 * Hosts the comment screen of one book: start passes the book id as the "book_id" extra, and
 * onCreate reads it back and installs a CommentFragment built with that id.
 */
package com.dalnetec.ts.app.ui.comment

import android.os.Bundle
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import auth.FragmentTransactions

class CommentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        // A missing extra gives 0, which the fragment then uses as the book id.
        val bookId = intent.getIntExtra("book_id", 0)
        val fragmentManager = supportFragmentManager
        val transaction = FragmentTransactions.begin(fragmentManager, fragmentManager)
        // The fragment goes into the window's root content container, where activity_comment was
        // also inflated.
        transaction.replace(android.R.id.content, CommentFragment.newInstance(bookId), null)
        transaction.commit()
    }

    companion object {
        /** Opens the comments of the book; onCreate reads the id back from "book_id". */
        fun start(context: android.content.Context, bookId: Int) {
            context.startActivity(android.content.Intent(context, CommentActivity::class.java).putExtra("book_id", bookId))
        }
    }
}
