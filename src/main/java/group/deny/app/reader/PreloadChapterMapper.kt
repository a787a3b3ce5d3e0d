/*
 * Wraps a ChapterDetail as a ContentItem with position -1, direction 1 and the flag false where
 * RequestChapterMapper passes true.
 */
package group.deny.app.reader

import com.elritix.domain.model.ChapterDetail

object PreloadChapterMapper : Function1<ChapterDetail, ContentItem> {

    override fun invoke(content: ChapterDetail) =
        ContentItem(content.id, -1, 1, false, ChapterPage(content.id, content.name, content.content))
}
