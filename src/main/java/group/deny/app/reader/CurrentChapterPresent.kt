/*
 * A predicate that ignores the resource and passes only when the view model has a current chapter.
 */
package group.deny.app.reader

import app.domain.ComponentResource

class CurrentChapterPresent(
    private val host: ReaderActivity,
) : (ComponentResource) -> Boolean {
    override fun invoke(it: ComponentResource): Boolean =
        host.run {
            mViewModel.currentChapter != null
        }
}
