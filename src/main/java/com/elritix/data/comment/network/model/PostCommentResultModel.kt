package com.elritix.data.comment.network.model

/** The comment API answers the same post result as the main API. */
typealias PostCommentResultModel = com.elritix.data.network.model.PostCommentResultModel
