package com.elritix.data.database

import android.content.Context
import androidx.room.RoomDatabase

class DatabaseHolder(val context: Context) {
    val database: AppDatabase

    /** The same database under the names callers also use. */
    val appDatabase: AppDatabase get() = database
    val room: AppDatabase get() = database

    init {
        // The database file is named after the app package, e.g. package x.y gives the file
        // x.y.db.
        val builder: RoomDatabase.Builder<AppDatabase> = com.facebook.appevents.cloudbridge.d_2.d(context, context.packageName + ".db", AppDatabase::class.java)
        // SchemaMigration(0) to (4) together span schema 5 through 10.
        builder.addMigrations(SchemaMigration(0))
        builder.addMigrations(SchemaMigration(1))
        builder.addMigrations(SchemaMigration(2))
        builder.addMigrations(SchemaMigration(3))
        builder.addMigrations(SchemaMigration(4))
        // The steps from schema 10 to the current one are not held in the project: a database
        // older than the current schema is rebuilt instead.
        builder.fallbackToDestructiveMigration()
        database = builder.build()
    }
}
