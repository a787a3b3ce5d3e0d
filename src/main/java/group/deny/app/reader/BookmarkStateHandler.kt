/*
 * Routes a bookmark-list resource state to the bookmark panel. Success fills the adapter and shows
 * content, loading and empty show their states, and an error raises only a toast.
 */
package group.deny.app.reader

import app.billing.ToastUtils
import app.domain.ComponentResource
import app.domain.ComponentState
import app.errors.ErrorMessages
import app.model.Bookmark

class BookmarkStateHandler(
    private val host: ReaderActivity,
) : (ComponentResource) -> Unit {
    override fun invoke(it: ComponentResource) {
        host.run {
            when (it.state) {
                ComponentState.Success -> {
                    // The data is cast unchecked to a nullable list, so a null list is passed on
                    // to setNewData as is.
                    mBookmarkAdapter.setNewData(it.data as List<Bookmark>?)
                    mBookmarkStateHelper.showContent()
                }
                ComponentState.Loading -> {
                    mBookmarkStateHelper.showLoading()
                }
                ComponentState.Empty -> {
                    mBookmarkStateHelper.showEmpty()
                }
                is ComponentState.Error -> {
                    val state = it.state as ComponentState.Error
                    // The panel is left in whatever state it was in when the error arrived.
                    ToastUtils.makeToast(host, ErrorMessages.describe(this, state.code, state.message))
                }
            }
        }
    }
}
