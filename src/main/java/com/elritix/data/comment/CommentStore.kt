package com.elritix.data.comment

import android.content.Context
import com.elritix.common.network.ApiClient
import commentremote.CommentRemoteDataSource

/** The comment store (RepositoryProvider.commentStore): the app context and the comment API's remote side. */
class CommentStore(context: Context, apiClient: ApiClient) {
    val context: Context = context.applicationContext ?: context

    val remote: Any = CommentRemoteDataSource(apiClient)
}
