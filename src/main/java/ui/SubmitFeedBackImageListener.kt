package ui

import android.view.View

/** The long press on a previewed photo: taken, so that nothing under the photo reacts to it. */
class SubmitFeedBackImageListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
