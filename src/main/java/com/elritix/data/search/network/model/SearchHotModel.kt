package com.elritix.data.search.network.model

/** The search API answers the same SearchHotModel as the main API. */
typealias SearchHotModel = com.elritix.data.network.model.SearchHotModel
