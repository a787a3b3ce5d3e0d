/*
 * Opens a store's "more" list by adding a StoreMoreFragment to the content view. The store id
 * comes from the "TJ_ID" intent extra when present, otherwise from the digits in a link path,
 * otherwise it is empty.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import android.os.Bundle
import com.dalnetec.ts.app.BaseActivity
import java.util.regex.Pattern

class StoreMoreActivity : BaseActivity() {
    var storeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            val path = data.path ?: ""
            // For a link path such as "/more/123", group 1 is "123"; a path without that segment
            // leaves storeId empty.
            val p = Pattern.compile("/more/(\\d+)")
            val m = p.matcher(path)
            if (m.find()) {
                storeId = m.group(1) ?: ""
            }
        }
        // A restored activity already holds its restored fragment.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            android.R.id.content,
            StoreMoreFragment.newInstance(
                intent.getStringExtra(
                    "TJ_ID"
                ) ?: storeId
            )
        )
        transaction.commit()
    }
}
