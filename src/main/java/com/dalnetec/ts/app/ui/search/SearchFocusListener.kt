/*
 * Reacts to focus changes in one of two ways chosen by action. For 0, when the search field loses
 * focus, its trimmed text is saved to search history on an IO thread through SearchTask action 1,
 * and then com.bumptech.glide.c_2.f0 is called on the field. Gaining focus does nothing. For 1,
 * the soft keyboard is hidden once no EditText in the group holds focus. Other action values do
 * nothing.
 */
package com.dalnetec.ts.app.ui.search

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat

/**
 * The target's type depends on the action: SearchActivity for 0 and Array<EditText> for 1. A
 * mismatched pair throws ClassCastException.
 */
class SearchFocusListener : View.OnFocusChangeListener {
    val target: Any
    val action: Int
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (this.action) {
            0 -> {
                val activity = this.target as SearchActivity
                if (!hasFocus) {
                    // Trimming drops leading and trailing characters up to ' ', so "  " becomes
                    // empty and is not saved.
                    val keyword = activity.searchView.text.toString().trim { it <= ' ' }
                    if (keyword.isNotEmpty()) {
                        // SearchTask action 1 casts this to SearchViewModel2, so presenter must be
                        // one or the background run throws ClassCastException.
                        val viewModel = activity.presenter
                        // Stores the keyword in the search history in the background.
                        io.reactivex.internal.operators.completable.CompletableFromAction(SearchTask(viewModel, keyword, 1)).subscribeOn(
                            io.reactivex.schedulers.Schedulers.io()
                        ).subscribe()
                    }
                    com.bumptech.glide.c_2.f0(activity.searchView, false)
                } else {
                    SearchActivity.DEFAULT_FLAGS
                }
            }
            1 -> {
                val texts = this.target as Array<EditText>
                for (text in texts) {
                    // Focus may have moved to another field in the same group, so the keyboard
                    // stays up while any of them has focus.
                    if (text.hasFocus()) {
                        return
                    }
                }
                val inputMethodManager = ContextCompat.getSystemService(v.context, InputMethodManager::class.java)
                if (inputMethodManager != null) {
                    // Flag 0 asks for no special hiding behaviour. A missing service is skipped.
                    inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
    }

    constructor(target: Any, action: Int) {
        this.target = target
        this.action = action
    }
}
