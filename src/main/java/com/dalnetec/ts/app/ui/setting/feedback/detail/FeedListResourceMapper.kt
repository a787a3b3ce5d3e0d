/*
 * Turns a loaded feed list into a resource. An empty list becomes ReactiveUtils.empty(), and any
 * other list becomes a success that carries it.
 */
package com.dalnetec.ts.app.ui.setting.feedback.detail

import app.model.FeedDetail
import domain.ComponentResource
import group.deny.app.reader.ReactiveUtils

internal object FeedListResourceMapper : Function1<List<FeedDetail>, ComponentResource<List<FeedDetail>>> {
    override fun invoke(t: List<FeedDetail>): ComponentResource<List<FeedDetail>> {
        return if (t.isEmpty()) {
            ReactiveUtils.empty()
        } else {
            ReactiveUtils.success(t)
        }
    }
}
