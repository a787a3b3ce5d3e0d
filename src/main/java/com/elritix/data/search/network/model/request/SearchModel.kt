package com.elritix.data.search.network.model.request

/** The search API sends the same SearchModel body as the main API. */
typealias SearchModel = com.elritix.data.network.request.SearchModel
