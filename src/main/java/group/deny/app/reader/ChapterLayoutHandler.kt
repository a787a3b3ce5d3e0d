/*
 * Prepares an incoming chapter item's text with the activity's mLayout, the same object
 * ChapterReadyHandler passes to layoutPage.
 */
package group.deny.app.reader

class ChapterLayoutHandler(
    private val host: ReaderActivity,
) : (ContentItem) -> Unit {
    override fun invoke(it: ContentItem) {
        host.run {
            it.chapterItem.prepareText(mLayout)
        }
    }
}
