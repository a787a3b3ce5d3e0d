/*
 * Opens the genre search list screen. The type comes from the last path segment of the launching
 * intent's data URI, and the section from its "section" query parameter. Both are passed to a
 * GenreSearchListFragment as arguments.
 */
package com.dalnetec.ts.app.ui.genre.list.search

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R

class GenreSearchListActivity : BaseActivity() {

    private var type: String = ""

    private var section: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.genre_list_act)

        intent.data?.run {
            type = lastPathSegment ?: ""
            section = getQueryParameter("section")
        }

        val transaction = supportFragmentManager.beginTransaction()
        val fragment: Fragment = GenreSearchListFragment()
        fragment.arguments = Bundle().apply {
            putString("type", type)
            putString("section", section)
        }
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) transaction.add(android.R.id.content, fragment)
        transaction.commit()
    }
}
