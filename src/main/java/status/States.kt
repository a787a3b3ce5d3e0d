package status

/** The reader's names for the component states its loads end in. */
typealias ErrorState = domain.ErrorState
typealias FeedListEnd = domain.FeedListEnd
