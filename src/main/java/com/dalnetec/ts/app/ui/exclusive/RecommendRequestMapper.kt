/*
 * Maps a loaded book page to a resource: an empty books list becomes an empty resource, and
 * anything else becomes a success wrapping the page.
 */
package com.dalnetec.ts.app.ui.exclusive

import group.deny.app.reader.ReactiveUtils
import app.model.UpdatedBookList
import resource.ComponentResource

internal object RecommendRequestMapper : (UpdatedBookList) -> ComponentResource<UpdatedBookList> {
    override fun invoke(t: UpdatedBookList): ComponentResource<UpdatedBookList> {
        return if (t.books.isEmpty()) {
            ReactiveUtils.empty()
        } else {
            ReactiveUtils.success(t)
        }
    }
}
