package media

import picker.ActionKind

/** The feedback form's image picking. */
object FeedbackHelper {
    /** The request the form's image launcher starts: one image of any type. */
    fun createPickRequest(): String = ActionKind.pick()
}
