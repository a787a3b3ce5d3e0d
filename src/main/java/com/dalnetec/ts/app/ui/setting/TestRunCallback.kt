package com.dalnetec.ts.app.ui.setting

import android.view.View
import androidx.core.text.HtmlCompat

class TestRunCallback(private val activity: NetworkTesterActivity) : Function1<String, Unit> {

    /**
     * Each call replaces the whole console text. Newlines become <br/> because HTML ignores them;
     * √ is shown green and × red.
     */
    override fun invoke(logText: String) {
        activity.consoleView.text = HtmlCompat.fromHtml(
            logText.replace("\n", "<br/>")
                .replace("√", "<span style='color:#00ff00'>" + "√" + "</span>")
                .replace("×", "<span style='color:#ff0000'>" + "×" + "</span>"),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // Posting defers the scroll until the new text is laid out, so it reaches the real bottom.
        activity.scroller.post { runScrollDown(activity) }
    }

    private fun runScrollDown(activity: NetworkTesterActivity) {
        activity.scroller.fullScroll(View.FOCUS_DOWN)
    }

    companion object {
        /** Scrolls the console to its end. */
        fun scrollDown(activity: NetworkTesterActivity) {
            activity.scroller.fullScroll(View.FOCUS_DOWN)
        }
    }
}

/** The tester's log step under the name its click listener and scroll task use. */
typealias TestRunScrollDown = TestRunCallback
