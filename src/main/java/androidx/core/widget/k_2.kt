package androidx.core.widget

/**
 * A NestedScrollView scroll listener that only needs the scrolled view: every scroll change calls
 * [c] with it.
 */
interface k_2 : NestedScrollView.OnScrollChangeListener {
    fun c(view: NestedScrollView)

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        c(v)
    }
}
