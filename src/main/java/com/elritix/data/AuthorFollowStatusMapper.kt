/*
 * Turns a network AuthorFollowStatusModel into an AuthorFollowStatus, converting its author
 * through toAuthor and passing followStatus on unchanged.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthorFollowStatusModel
import app.book.dao.toAuthor
import app.model.AuthorFollowStatus

internal object AuthorFollowStatusMapper : Function1<AuthorFollowStatusModel, AuthorFollowStatus> {

    override fun invoke(it: AuthorFollowStatusModel) =
        AuthorFollowStatus(it.author.toAuthor(), it.followStatus)
}
