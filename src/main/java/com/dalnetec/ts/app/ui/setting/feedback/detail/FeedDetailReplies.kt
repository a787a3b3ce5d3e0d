package com.dalnetec.ts.app.ui.setting.feedback.detail

import app.book.dao.DateFormatUtil
import feedback.FeedDetailReply

// The staff reply's fields under the names the feedback thread screens read.

/** When the reply was sent (admCtime, in seconds), as the thread shows it. */
val FeedDetailReply.time: String get() = DateFormatUtil.formatDatetime(admCtime * 1000L, "yyyy-MM-dd HH:mm")

val FeedDetailReply.content: String get() = admContent

val FeedDetailReply.images: List<String> get() = replyImages
