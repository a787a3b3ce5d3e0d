package com.elritix.data.network.model

import com.squareup.moshi.Json

/** The network model BindAccountModel (read and written by BindAccountModelJsonAdapter). */
data class BindAccountModel(
    @Json(name = "accounts") val accounts: List<BindAccountItemModel> = emptyList()
)
