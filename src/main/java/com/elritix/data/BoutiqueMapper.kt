package com.elritix.data

import app.model.BoutiqueSummary
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import io.reactivex.functions.Function

/** One featured section as the boutique page lists it: its books in the page's own form. */
data class BoutiqueSection(val type: Int, val name: String, val books: List<BoutiqueSummary>)

/** A featured book: title and description over the vertical cover, with its read count. */
internal fun SelectedModel.toBoutiqueSummary() = BoutiqueSummary(
    bookId = id,
    name = name,
    title = name,
    desc = intro,
    intro = intro,
    image = cover?.vert ?: cover?.horz.orEmpty(),
    readNum = totalPv
)

/** The featured sections of a reply, in order, each with its books mapped. */
internal object BoutiqueMapper : Function<List<SelectedRecommendModel>, List<BoutiqueSection>> {
    override fun apply(list: List<SelectedRecommendModel>): List<BoutiqueSection> =
        list.map { section -> BoutiqueSection(section.type, section.name, section.books.map { it.toBoutiqueSummary() }) }
}
