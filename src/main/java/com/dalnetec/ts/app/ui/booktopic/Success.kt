package com.dalnetec.ts.app.ui.booktopic

import app.model.BookTopic

/**
 * Carries one loaded page of book topics as a single BookTopicEvent.
 */
data class Success(val item: List<BookTopic>) : BookTopicEvent()
