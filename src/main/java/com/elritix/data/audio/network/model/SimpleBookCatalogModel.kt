package com.elritix.data.audio.network.model

/** The audio API answers the same chapter catalogue as the main API. */
typealias SimpleBookCatalogModel = com.elritix.data.network.model.SimpleBookCatalogModel
