/*
 * Picks which chapter ids to buy from a discount record and the catalog. It returns nothing while
 * the record is discounted or its expiryTime, counted in seconds, is still ahead. Otherwise
 * chapters before the current one are skipped, and the current chapter is added only in
 * subscribeMode 1.
 */
package group.deny.app.reader

import io.reactivex.functions.BiFunction
import app.model.Chapter
import app.model.ChapterDiscount

class SubscriptionCatalogCombiner(
    val viewModel: SubscribeViewModel,
) : BiFunction<ChapterDiscount, List<Chapter>, List<Int>> {
    override fun apply(
        p0: ChapterDiscount,
        p1: List<Chapter>
    ): List<Int> {
        if (p0.discounted || p0.expiryTime > System.currentTimeMillis() / 1000) {
            return emptyList()
        }
        var buy = true
        val ids = mutableListOf<Int>()
        // Only VIP chapters after the current one are collected
        p1.forEach {
            if (it.id == viewModel.currentChapterId) {
                if (viewModel.subscribeMode == 1) {
                    ids += it.id
                }
                // buy turns false at the current chapter. For example, with catalog 1, 2, 3,
                // current chapter 2, mode 0, all chapters VIP and none bought, the result is just
                // 3.
                buy = false
            } else if (it.vip != 0 && !buy
                && p0.chapterIds.indexOf(it.id).let { index ->
                    index < 0
                }
            ) {
                ids += it.id
            }
        }
        return ids
    }
}
