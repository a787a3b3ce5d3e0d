/*
 * Switches a status layout between content, empty, error and loading views, and fills in their
 * texts, images and retry listener. Every method does nothing once statusLayout is null, which
 * onStateChanged sets on ON_DESTROY.
 */
package ui.status

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalnetec.ts.app.R
import com.evbetor.app.widget.NewStatusLayout

class StatusPresenter(var statusLayout: NewStatusLayout?) : LifecycleEventObserver {
    fun showContent() {
        statusLayout?.b(NewStatusLayout.State.CONTENT, false)
    }

    var owner: LifecycleOwner? = null
        set(value) {
            field = value
        }

    /**
     * Removal goes through owner rather than source, so the observer only detaches when owner has
     * been set. statusLayout is cleared either way.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner?.lifecycle?.removeObserver(this)
            statusLayout = null
        }
    }

    fun showEmpty() {
        statusLayout?.b(NewStatusLayout.State.EMPTY, false)
    }

    fun showError() {
        statusLayout?.b(NewStatusLayout.State.ERROR, false)
    }

    fun showLoading() {
        statusLayout?.b(NewStatusLayout.State.LOADING, false)
    }

    /**
     * The text lookup tolerates a missing view, but the image lookup uses a non-null cast and
     * throws if that view is not found.
     */
    fun showEmptyWithDesc(resId: Int, desc: String) {
        statusLayout?.apply {
            (a(NewStatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView?)?.text = desc
            (a(NewStatusLayout.State.EMPTY, R.id.state_empty_image) as ImageView).setImageResource(resId)
        }
    }

    fun setErrorRetryListener(retryListener: View.OnClickListener) {
        statusLayout?.let {
            (it.a(NewStatusLayout.State.ERROR, R.id.state_error_retry) as TextView?)?.setOnClickListener(retryListener)
        }
    }

    /**
     * As in showEmptyWithDesc, the error image lookup must find its view, while the text and retry
     * views may be absent.
     */
    fun showErrorWithRetry(desc: String, retryListener: View.OnClickListener) {
        statusLayout?.apply {
            (a(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView?)?.text = desc
            (a(NewStatusLayout.State.ERROR, R.id.state_error_image) as ImageView).setImageResource(R.drawable.img_page_error)
            (a(NewStatusLayout.State.ERROR, R.id.state_error_retry) as TextView?)?.setOnClickListener(retryListener)
        }
    }

    fun setErrorDesc(desc: String) {
        statusLayout?.let {
            (it.a(NewStatusLayout.State.ERROR, R.id.state_error_desc) as TextView?)?.text = desc
        }
    }

    fun setLoadingDesc(desc: String) {
        statusLayout?.let {
            (it.a(NewStatusLayout.State.LOADING, R.id.state_loading_desc) as TextView?)?.text = desc
        }
    }
}
