package com.elritix.data.search.network.model

/** The search API answers the same SearchHotBookModel as the main API. */
typealias SearchHotBookModel = com.elritix.data.network.model.SearchHotBookModel
