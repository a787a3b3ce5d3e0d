package com.elritix.data.search.network.model

/** The search API answers the same PlaceholderListModel as the main API. */
typealias PlaceholderListModel = com.elritix.data.network.model.PlaceholderListModel
