package app.view

import android.view.View

/** An action run on a view, such as an accessibility action; true when it was handled. */
interface ViewCommand {
    fun perform(view: View): Boolean
}
