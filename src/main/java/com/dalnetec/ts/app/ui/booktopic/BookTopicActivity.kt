/*
 * Screen that fills its content area with a new BookTopicFragment, which does all of the loading
 * and display.
 */
package com.dalnetec.ts.app.ui.booktopic

import android.os.Bundle
import com.dalnetec.ts.app.BaseActivity

class BookTopicActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, BookTopicFragment.newInstance())
            .commit()
    }
}
