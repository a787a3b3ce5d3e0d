/*
 * Accepts every ChapterDiscount by returning true, so a filter using it lets all of them through.
 */
package group.deny.app.reader

import app.model.ChapterDiscount

object AlwaysTrueSubscribeFilter : Function1<ChapterDiscount, Boolean> {

    override fun invoke(content: ChapterDiscount) = true
}
