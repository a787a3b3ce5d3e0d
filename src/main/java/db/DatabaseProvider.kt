package db

import app.wire.TypedAdapter
import com.elritix.data.search.database.AppDataBase

/** The search database's source: the adapter that built the search AppDataBase (its delegate). */
typealias DatabaseProvider = TypedAdapter

/** The search database this source built. */
val DatabaseProvider.database: AppDataBase get() = delegate as AppDataBase
