/*
 * Wraps a FollowedAuthorsModel's list in FollowedAuthors, converting each entry through toAuthor
 * in its original order.
 */
package com.elritix.data

import com.elritix.data.network.model.FollowedAuthorsModel
import app.book.dao.toAuthor
import app.model.FollowedAuthors

internal object FollowedAuthorsMapper : Function1<FollowedAuthorsModel, FollowedAuthors> {

    override fun invoke(it: FollowedAuthorsModel) =
        FollowedAuthors(it.list.map { item -> item.toAuthor() })
}
