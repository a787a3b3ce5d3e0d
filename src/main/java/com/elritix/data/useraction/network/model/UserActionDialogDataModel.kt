package com.elritix.data.useraction.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The user action dialogs: each pop position with its actions. */
@JsonClass(generateAdapter = true)
data class UserActionDialogDataModel(
    @Json(name = "list") val list: Map<String, UserActionPopModel> = emptyMap(),
    /** When the pop-up settings expire (seconds); 0 when the server sends none. */
    @Json(name = "time") val time: Long = 0L
)
