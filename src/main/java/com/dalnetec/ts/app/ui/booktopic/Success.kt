package com.dalnetec.ts.app.ui.booktopic

import app.model.TopicBook

/**
 * Carries the loaded topic books as a single BookTopicEvent.
 */
data class Success(val item: List<TopicBook>) : BookTopicEvent()
