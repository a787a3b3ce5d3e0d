/*
 * Groups a list of ranking choices under one ranking type with its own pair of icons; it is
 * Serializable, and so is each nested RankingSelect.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingTab(
    val iconUrl: String,
    val iconUrlActive: String,
    val rankingSelectList: List<RankingSelect>,
    val rankTypeId: Int,
    val rankTypeTitle: String,
    val rankGroupId: Int,
    val rankGroupTitle: String
) : Serializable {
    /**
     * Builds a tab from the type fields alone, setting rankGroupId to 0 and rankGroupTitle to an
     * empty string.
     */
    constructor(
        iconUrl: String,
        iconUrlActive: String,
        rankingSelectList: List<RankingSelect>,
        rankTypeId: Int,
        rankTypeTitle: String
    ) : this(iconUrl, iconUrlActive, rankingSelectList, rankTypeId, rankTypeTitle, 0, "")
}
