package com.elritix.data.database

import android.content.Context
import androidx.room.z_2
import androidx.work.impl.c0_2
import androidx.work.impl.d0_2
import config.MigrationConfig

class DatabaseHolder(context: Context) {
    val database: AppDatabase

    init {
        // The database file is named after the app package, e.g. package x.y gives the file
        // x.y.db.
        val builder: z_2 = com.facebook.appevents.cloudbridge.d_2.d(context, context.packageName + ".db", AppDatabase::class.java)
        // SchemaMigration(0) to (4) together span schema 5 through 10.
        builder.a(SchemaMigration(0))
        builder.a(SchemaMigration(1))
        builder.a(SchemaMigration(2))
        builder.a(SchemaMigration(3))
        builder.a(SchemaMigration(4))
        builder.a(d0_2(4))
        builder.a(d0_2(5))
        builder.a(d0_2(6))
        builder.a(d0_2(7, 0))
        builder.a(d0_2(8))
        builder.a(d0_2(9))
        // the typed null arguments pick the matching d0_2 constructor
        builder.a(d0_2(10, null as Any?))
        builder.a(d0_2(11, null as MigrationConfig?))
        builder.a(d0_2(12, null as c0_2?))
        builder.a(d0_2(13))
        builder.a(d0_2(15))
        builder.a(d0_2(16))
        builder.a(d0_2(17))
        builder.a(d0_2(18))
        builder.a(d0_2(19))
        builder.a(d0_2(20))
        builder.a(d0_2(21))
        builder.a(d0_2(22))
        builder.a(d0_2(23))
        builder.a(d0_2(24))
        builder.a(d0_2(26))
        builder.a(d0_2(27))
        builder.c()
        // The cast works only if b() returns an AppDatabase. Otherwise construction throws
        // ClassCastException.
        database = builder.b() as AppDatabase
    }
}
