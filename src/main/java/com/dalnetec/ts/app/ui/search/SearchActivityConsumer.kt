/*
 * Reacts to values from RxJava streams on the search screen, with action choosing the reaction.
 * For 0 it toggles the cancel button, for 1 it shows results for the emitted text, and for 2 it
 * forwards the text to a visible SearchFragment. Any other value searches for the field's current
 * text.
 */
package com.dalnetec.ts.app.ui.search

class SearchActivityConsumer : io.reactivex.functions.Consumer<Any> {
    val activity: SearchActivity
    val action: Int
    @Throws(Exception::class)
    override fun accept(t: Any) {
        when (this.action) {
            0 -> {
                val text = t as CharSequence
                SearchActivity.DEFAULT_FLAGS
                // The cancel button is only shown while there is text to clear.
                val visibility = if (text.length > 0) {
                    // 0 and 8 are the values of View.VISIBLE and View.GONE.
                    0
                } else {
                    8
                }
                this.activity.searchViewCancel.visibility = visibility
                return
            }
            1 -> {
                val text = t as CharSequence
                SearchActivity.DEFAULT_FLAGS
                this.activity.showSearchResults(text)
                return
            }
            2 -> {
                val text = t as CharSequence
                val fragment = this.activity.searchFragment
                // Nothing happens while the fragment is missing or hidden. An empty string is
                // skipped, but whitespace such as " " is not trimmed and is still searched.
                if (fragment != null && fragment.isVisible) {
                    val keyword = text.toString()
                    if (keyword.isNotEmpty()) {
                        fragment.search(keyword)
                    }
                }
                return
            }
            else -> {
                // The emitted value is ignored in this branch, and the field's own text is used
                // instead.
                this.activity.searchView.text.toString()
                this.activity.showSearchResults(this.activity.searchView.text)
                // If a SearchFocusListener with action 0 is attached to searchView, clearing focus
                // here makes it save the keyword to history.
                this.activity.searchView.clearFocus()
                return
            }
        }
    }

    constructor(activity: SearchActivity, action: Int) {
        this.activity = activity
        this.action = action
    }
}
