package settings

import app.book.dao.SearchCacheSource

/** Where the search repository reads the reader's default section from: the search cache. */
typealias UserSettings = SearchCacheSource

/** The reader's search section, as the search cache keeps it. */
fun UserSettings.defaultSectionId(): Int = getSection()
