/*
 * Adds a lazily created serializer for lists of CommentCacheEntity to a context-bound
 * ContextStore.
 */
package com.elritix.data.commentcache

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import storage.ContextStore

class CommentCacheClient(context: Context) : ContextStore(context) {

    val serializer by lazy { ListSerializer(CommentCacheEntity.serializer()) }
}
