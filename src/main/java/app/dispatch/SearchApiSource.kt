package app.dispatch

import com.elritix.common.network.ApiClient
import com.elritix.data.search.network.ApiService

/** The search store's remote side: the search API service built from the app's client. */
class SearchApiSource(client: ApiClient) {
    @JvmField
    val searchService: ApiService = client.create(ApiService::class.java)
}
