/*
 * Reports an item impression to analytics when a genre or ranking list binds a book cover, and the
 * value of kind decides which book type, host fragment and event name are used.
 */
package com.dalnetec.ts.app.ui.genre.list

import android.widget.ImageView

import com.dalnetec.ts.app.BasePageFragment
import com.dalnetec.ts.app.ui.ranking.RankingListFragment

import app.model.RankBook
import app.model.SearchBook

import com.telrezo.app.analytics.ItemSensorData

class GenreItemTrackListener(
    private val fragment: BasePageFragment,
    private val kind: Int
) : GenreListCallback {

    override fun trackItemClick(v: ImageView, pos: Int, item: Any) {
        // Kind 0 expects a GenreListFragment host and SearchBook items, and any other kind expects
        // a RankingListFragment host and RankBook items. A host of the other class makes the cast
        // throw ClassCastException.
        when (kind) {
            //栏目
            0 -> {
                // An item of any other type becomes null after takeIf, so nothing is tracked for
                // it. The one position fills both index fields.
                item.takeIf { it is SearchBook }?.let {
                    val content = (it as SearchBook).id.toString()
                    val itemSensorData = ItemSensorData(
                        bookId = content,
                        indexInGroup = pos,
                        indexInPage = pos,
                        0,
                        null,
                    )
                    (fragment as GenreListFragment).sharedViewModel.trackItemShow(v, "genre_books", itemSensorData)
                }
            }
            //排行榜
            else -> {
                item.takeIf { it is RankBook }?.let {
                    val content = (it as RankBook).bookId.toString()
                    val itemSensorData = ItemSensorData(
                        bookId = content,
                        indexInGroup = pos,
                        indexInPage = pos,
                        0,
                        null,
                    )
                    (fragment as RankingListFragment).saViewModel.trackItemShow(v, "ranking", itemSensorData)
                }
            }
        }
    }
}
