package local

import db.DatabaseProvider
import handler.StoreHolder

/** The search store's local side: the holder of the search database's source. */
typealias SearchLocal = StoreHolder

/** The database source this local side holds. */
val SearchLocal.provider: Any? get() = holder

/** The search store itself (the search repository's local source is the store). */
val SearchLocal.searchStore: SearchLocal get() = this

/** The database source, typed. */
val SearchLocal.databaseProvider: DatabaseProvider get() = holder as DatabaseProvider
