package com.elritix.data.search.network.model

/** The search API answers the same SameAuthorBooksModel as the main API. */
typealias SameAuthorBooksModel = com.elritix.data.network.model.SameAuthorBooksModel
