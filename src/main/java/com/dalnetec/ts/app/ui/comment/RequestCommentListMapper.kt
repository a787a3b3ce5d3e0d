/*
 * Wraps a list of comments in a success resource, the form setupCommentList reads as one page.
 */
package com.dalnetec.ts.app.ui.comment

import domain.ComponentResource
import group.deny.app.reader.toSuccessResource
import model.Comment

class RequestCommentListMapper : (List<Comment>) -> ComponentResource<*> {
    override fun invoke(comments: List<Comment>): ComponentResource<*> {
        return comments.toSuccessResource()
    }
}
