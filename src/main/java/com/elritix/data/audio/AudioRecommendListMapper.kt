/*
 * Converts a network recommendation list into the app's AudioRecommendList, rebuilding each book
 * as an AudioOtherBook.
 */
package com.elritix.data.audio

import app.audio.AudioOtherBook
import app.audio.AudioRecommendList
import com.elritix.data.audio.network.model.AudioRecommendListModel
import app.model.Image

internal object AudioRecommendListMapper : Function1<AudioRecommendListModel, AudioRecommendList> {
    override fun invoke(it: AudioRecommendListModel): AudioRecommendList {
        // Fields are passed in constructor order. A null cover stays null; otherwise its vert and
        // horz values form an Image. The list's posId goes to the result as it is.
        return AudioRecommendList(it.list.map { book ->
            AudioOtherBook(
                book.bookId,
                book.sectionId,
                book.userId,
                book.bookName,
                book.bookTags,
                book.bookStatus,
                book.className,
                book.subclassName,
                book.cover?.let { Image(it.vert, it.horz) },
                book.score,
                book.bookTag,
                book.vipBookLabel,
                book.totalPv,
                book.bookWords,
                book.volumeNumber,
                book.bookInnerLevel
            )
        }, it.posId)
    }
}
