/*
 * Wraps a list of RankingTab entries from the domain model package.
 */
package app.model

import com.elritix.domain.model.RankingTab

data class RankingTabList(
    val list: List<RankingTab>
)
