package com.elritix.data.search.network.model.request

/** The search API sends the same TagsSearchModel body as the main API. */
typealias TagsSearchModel = com.elritix.data.network.request.TagsSearchModel
