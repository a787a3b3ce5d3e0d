package app.useraction

import android.content.Context
import com.facebook.appevents.cloudbridge.d_2
import com.elritix.data.database.SchemaMigration
import com.elritix.data.useraction.database.AppDatabase

/**
 * The database is built only after migration2 and destructive fallback are applied to the builder.
 */
class UserActionDatabaseProvider(context: Context) {
    val database: AppDatabase

    init {
        val migration2 = SchemaMigration(5)
        // The file name is prefixed with the package name, e.g. "com.example.user.action.db".
        val builder = d_2.d(
            context, context.packageName + ".user.action.db",
            AppDatabase::class.java
        )
        with(builder) {
            addMigrations(migration2)
            fallbackToDestructiveMigration()
        }
        database = builder.build()
    }
}
