package commentremote

import com.elritix.common.network.ApiClient

/** The comment store's remote side: the API client the comment API is made from. */
class CommentRemoteDataSource(@JvmField val apiClient: ApiClient)
