package com.elritix.data

import com.elritix.data.network.model.FollowedAuthorsModel
import dao.toAuthor
import model.FollowedAuthors

internal object FollowedAuthorsMapper : Function1<FollowedAuthorsModel, FollowedAuthors> {

    /**
     * Keeps every followed author in list order; an empty list is allowed.
     */
    override fun invoke(it: FollowedAuthorsModel) =
        FollowedAuthors(it.list.map { item -> item.toAuthor() })
}
