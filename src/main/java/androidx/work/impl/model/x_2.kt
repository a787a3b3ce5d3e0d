package androidx.work.impl.model

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomDatabase
import kotlinx.coroutines.c0_2

/**
 * WorkManager's work-spec table access: fills the tags and the progress of the work ids that a
 * status query found, keyed by work id, from the WorkTag and WorkProgress tables of its database.
 */
class x_2(@JvmField val a: RoomDatabase) {

    /** Adds to each id's list the progress rows stored for it. */
    fun a(progress: HashMap<String?, ArrayList<Any?>>) {
        fill(progress, "SELECT `progress`, `work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN") {
            androidx.work.Data.fromByteArray(it.getBlob(0))
        }
    }

    /** Adds to each id's list the tags stored for it. */
    fun b(tags: HashMap<String?, ArrayList<Any?>>) {
        fill(tags, "SELECT `tag`, `work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN") {
            it.getString(0)
        }
    }

    private fun fill(lists: HashMap<String?, ArrayList<Any?>>, select: String, value: (Cursor) -> Any?) {
        val ids = lists.keys.filterNotNull()
        if (ids.isEmpty()) {
            return
        }
        val query = RoomSQLiteQuery.acquire(ids.joinToString(",", "$select (", ")") { "?" }, ids.size)
        ids.forEachIndexed { index, id -> query.bindString(index + 1, id) }
        val cursor = c0_2.v(a, query, false)
        try {
            while (cursor.moveToNext()) {
                val list = lists[cursor.getString(1)] ?: continue
                list.add(if (cursor.isNull(0)) null else value(cursor))
            }
        } finally {
            cursor.close()
            query.release()
        }
    }
}
