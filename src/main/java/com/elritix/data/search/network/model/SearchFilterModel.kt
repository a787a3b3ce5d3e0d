package com.elritix.data.search.network.model

/** The search API answers the same SearchFilterModel as the main API. */
typealias SearchFilterModel = com.elritix.data.network.model.SearchFilterModel
