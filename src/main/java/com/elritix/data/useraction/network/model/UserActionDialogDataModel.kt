package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The user action dialogs: each pop position with its actions. */
@JsonClass(generateAdapter = true)
data class UserActionDialogDataModel(
    @Json(name = "list") val list: Map<String, UserActionPopModel> = emptyMap()
)
