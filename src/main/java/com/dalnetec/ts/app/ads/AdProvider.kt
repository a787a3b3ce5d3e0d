/*
 * Registers a content provider whose only work is passing the provider's context to j_2.a when it
 * is created and reporting success. Every data operation is a no-op: query, getType and insert
 * return null, and delete and update report zero rows.
 */
package com.dalnetec.ts.app.ads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import ma.j_2

class AdProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        j_2.a(context)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
