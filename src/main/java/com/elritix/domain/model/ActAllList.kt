package com.elritix.domain.model

import app.model.ActAll

/** One page of the activity centre's events; nextId asks for the page after it ("" at the end). */
data class ActAllList(
    val list: List<ActAll>,
    val nextId: String
)
