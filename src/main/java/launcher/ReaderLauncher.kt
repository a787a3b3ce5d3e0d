package launcher

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Starts the configuration of a database's SQLite open helper (name and callback go on the builder). */
object ReaderLauncher {
    @JvmStatic
    fun newBuilder(context: Context): SupportSQLiteOpenHelper.Configuration.Builder =
        SupportSQLiteOpenHelper.Configuration.builder(context)
}
