/*
 * Runs a reader UI action chosen by type on the view's callback, which must be a
 * ReaderMenuPresenter or the cast throws. Type 0 refreshes the chapter index and opens the drawer
 * on the current chapter. Type 1 opens a fresh menu dialog.
 */
package group.deny.app.reader

import androidx.core.view.GravityCompat

// type 0 opens the chapter index, 1 shows the reader menu, anything else resets the last click.
class PageControllerTask(val view: PageControllerView2, val type: Int) : Runnable {

    override fun run() {
        when (this.type) {
            0 -> {
                val callback = view.callback as ReaderMenuPresenter

                val activity = callback.activity
                val indexAdapter = activity.mAdapter
                // An empty index first publishes the view model's loaded flag on catalogSubject.
                if (indexAdapter.isEmpty) {
                    val viewModel = activity.mViewModel
                    val isLoaded = viewModel.isLoaded
                    viewModel.catalogSubject.onNext(isLoaded)
                }
                indexAdapter.notifyDataSetChanged()

                val viewModel = activity.mViewModel
                // Scrolls the index list to the current chapter before the drawer opens, so it
                // opens on that entry.
                val findChapterIndex = activity.findChapterIndex(viewModel.getCurrentChapter().id)
                val indexList = activity.mIndexView
                indexList.setSelection(findChapterIndex)

                val drawerLayout = activity.mReaderView
                drawerLayout.openDrawer(GravityCompat.START)
            }
            1 -> {
                val menuPresenter = view.callback as ReaderMenuPresenter

                val context = ReaderMenuDialogFragment()
                val activity = menuPresenter.activity
                val sourceList = activity.mBook
                context.settings = sourceList

                // The dialog gets a new presenter for the activity, not the callback presenter.
                val listener = ReaderMenuPresenter(activity)
                context.presenter = listener

                context.show(activity.supportFragmentManager, "ReaderMenuDialog")
            }
            else -> view.lastClickedId = 0
        }
    }
}
