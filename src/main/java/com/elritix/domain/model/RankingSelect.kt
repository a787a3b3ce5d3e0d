/*
 * Immutable, Serializable record of one ranking choice, holding separate icon URLs for its
 * inactive and active looks.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingSelect(
    val dataType: Int,
    val rankId: Int,
    val rankTitle: String,
    val iconUrl: String,
    val iconUrlActive: String,
    val rankType: String
) : Serializable
