/*
 * Forwards a received chapter list to loadSubject unchanged, for the view model's subscribers.
 */
package group.deny.app.reader

import model.Chapter

class CatalogActionAcceptList(private val viewModel: BookReaderViewModel) : Function1<List<Chapter>, Unit> {

    override fun invoke(chapter: List<Chapter>) {
        viewModel.loadSubject.onNext(chapter)
    }
}
