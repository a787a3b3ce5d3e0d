package remote

/** The search store's remote side, under the name the search repository gives it. */
typealias SearchRemoteSource = app.dispatch.SearchApiSource
