/*
 * Pushes each preloaded item onto progressSubject, the same subject RequestChapterSuccessConsumer
 * feeds.
 */
package group.deny.app.reader

class PreloadChapterConsumer(private val viewModel: BookReaderViewModel) : Function1<ContentItem, Unit> {

    override fun invoke(content: ContentItem) {
        viewModel.progressSubject.onNext(content)
    }
}
