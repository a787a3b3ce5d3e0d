/*
 * Opens the genre book list: it gathers a genre's type, id and name from the intent extras, then
 * from the query parameters of a link URI, and hands them to a GenreListFragment placed in the
 * window's content area.
 */
package com.dalnetec.ts.app.ui.genre.list

import android.os.Bundle
import com.dalnetec.ts.app.BaseActivity
import com.dalnetec.ts.app.R
import java.util.regex.Pattern

class GenreListActivity : BaseActivity() {

    var classType: String = ""

    var classId: String = ""

    var className: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ts_genre_list_act)
        // A missing extra leaves its field as an empty string, which the fragment then receives
        // unchanged.
        if (intent != null) {
            classType = intent.getStringExtra("class_type") ?: ""
            className = intent.getStringExtra("class_name") ?: ""
            classId = intent.getStringExtra("class_id") ?: ""
            intent.getStringExtra("section")
        }
        val uri = intent.data
        // Query parameters are read after the extras, so a value in the link wins, while a
        // parameter the link lacks keeps the extra's value.
        if (uri != null) {
            Pattern.compile("/genre/detail/(\\d+)").matcher(uri.path ?: "").apply {
                uri.getQueryParameter("class_id")?.let {
                    classId = it
                }
                uri.getQueryParameter("class_type")?.let {
                    classType = it
                }
                uri.getQueryParameter("class_name")?.let {
                    className = it
                }
                uri.getQueryParameter("section")
            }
        }
        supportFragmentManager.beginTransaction().apply {
            replace(
                android.R.id.content,
                GenreListFragment.newInstance(
                    classType, classId, className
                ), null
            )
        }.commit()
    }

}
