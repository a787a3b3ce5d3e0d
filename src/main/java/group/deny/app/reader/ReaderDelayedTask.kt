package group.deny.app.reader

// type 0 resizes the page renderer, any other type lets the screen turn off again.
class ReaderDelayedTask(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (this.type) {
            0 -> {
                // The target must be a BookPageView2 for type 0 and a ReaderActivity otherwise, or
                // the cast throws ClassCastException.
                val bookPageView2 = target as BookPageView2
                // The renderer is resized to the view's current width and height with the current
                // page layout.
                bookPageView2.pageRenderer.resize(
                    bookPageView2.viewWidth,
                    bookPageView2.viewHeight,
                    bookPageView2.pageLayout
                )
                return
            }
            else -> {
                val activity = target as ReaderActivity

                activity.mReaderView.setKeepScreenOn(false)
            }
        }
    }
}
