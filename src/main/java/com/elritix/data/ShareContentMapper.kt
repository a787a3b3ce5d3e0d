/*
 * Copies title, description, cover and url from a ShareContentModel into a new ShareContent, one
 * to one.
 */
package com.elritix.data

import com.elritix.data.network.model.ShareContentModel
import model.ShareContent

object ShareContentMapper : (ShareContentModel) -> ShareContent {
    override fun invoke(it: ShareContentModel): ShareContent {
        return ShareContent(
            title = it.title,
            description = it.description,
            cover = it.cover,
            url = it.url
        )
    }
}
