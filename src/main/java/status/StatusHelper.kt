package status

import android.view.View
import com.evbetor.app.widget.NewStatusLayout
import ui.status.StatusPresenter

/**
 * The status frame helper under the name the message and reader screens use: sets up the empty,
 * error and loading views of a NewStatusLayout and switches between them, handing on to
 * StatusPresenter. The setters return this helper so they can be chained.
 */
class StatusHelper(layout: NewStatusLayout) {
    private val presenter = StatusPresenter(layout)

    fun showContent() = presenter.showContent()

    fun showEmpty() = presenter.showEmpty()

    fun showError() = presenter.showError()

    fun showLoading() = presenter.showLoading()

    /** The image and text of the empty view. */
    fun setEmptyView(resId: Int, desc: String): StatusHelper {
        presenter.showEmptyWithDesc(resId, desc)
        return this
    }

    fun setEmptyState(resId: Int, desc: String): StatusHelper = setEmptyView(resId, desc)

    /** The text of the error view and what its retry button does. */
    fun setErrorView(desc: String, retryListener: View.OnClickListener): StatusHelper {
        presenter.setErrorDesc(desc)
        presenter.setErrorRetryListener(retryListener)
        return this
    }

    fun setOnRetryListener(retry: () -> Unit): StatusHelper {
        presenter.setErrorRetryListener { retry() }
        return this
    }

    fun setLoadingDesc(desc: String): StatusHelper {
        presenter.setLoadingDesc(desc)
        return this
    }

    fun setLoadingText(desc: String): StatusHelper = setLoadingDesc(desc)
}
