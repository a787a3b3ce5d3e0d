package app.model

/** One entry of a feedback's thread (the user's feedback or the staff's reply), as the feedback screens name it. */
typealias FeedDetail = model.FeedDetail
