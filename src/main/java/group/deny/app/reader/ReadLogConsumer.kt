/*
 * Forwards each read log that reaches it to chapterSubject, unchanged.
 */
package group.deny.app.reader

import model.ReadLog

class ReadLogConsumer(private val viewModel: BookReaderViewModel) : Function1<ReadLog, Unit> {

    override fun invoke(content: ReadLog) {
        viewModel.chapterSubject.onNext(content)
    }
}
