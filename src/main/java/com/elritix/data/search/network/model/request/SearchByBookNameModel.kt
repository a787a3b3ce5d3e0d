package com.elritix.data.search.network.model.request

/** The search API sends the same SearchByBookNameModel body as the main API. */
typealias SearchByBookNameModel = com.elritix.data.network.request.SearchByBookNameModel
