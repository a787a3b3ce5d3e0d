package service

/** The search API, under the name the search repository gives it. */
typealias SearchService = com.elritix.data.search.network.ApiService
