// Stand-in for androidx.work.impl.WorkDatabase (AndroidX work-runtime): the Room database type of WorkManager's records; this stand-in's WorkManager keeps its records in memory.
package androidx.work.impl

import androidx.room.RoomDatabase

abstract class WorkDatabase : RoomDatabase()
