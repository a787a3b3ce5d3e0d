package com.elritix.data.search.network.model

/** The search API answers the same SearchBookModel as the main API. */
typealias SearchBookModel = com.elritix.data.network.model.SearchBookModel
