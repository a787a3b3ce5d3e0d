/*
 * Runs one of six unrelated actions chosen by the type code, casting target to the class that case
 * expects: add the catalog's book to the library, signal the reward subject, clear search history,
 * post feedback, or go home from splash. It is both an RxJava Action and a Runnable, so run is the
 * only entry point. A target of the wrong class for its type fails with ClassCastException.
 */
package com.dalnetec.ts.app.ui.bookdetail.index

import com.dalnetec.ts.app.ui.reader.dialog.RewardViewModel
import com.dalnetec.ts.app.ui.search.SearchViewModel
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.dalnetec.ts.app.ui.splash.SplashActivity
import com.elritix.data.BookRepository
import com.elritix.data.search.SearchRepository
import com.elritix.data.search.database.AppDataBase
import group.deny.app.reader.ReactiveUtils
import io.reactivex.disposables.Disposable as b_2

class SwitchRunnable(val target: Any, val type: Int) : io.reactivex.functions.Action, Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val viewModel = target as CatalogViewModel
                (viewModel.bookRepo as BookRepository).addBookToLibrary(viewModel.bookId)
            }
            1 -> {
                val x = target as RewardViewModel
                x.rewardSubject.onNext(ReactiveUtils.signal())
            }
            2 -> {
                val x = target as SearchViewModel
                // Clears the search history the search screen lists.
                (x.repository as SearchRepository).clearSearchHistory()
            }
            3 -> {
                SubmitFeedBackFragment.postFeed(target as SubmitFeedBackFragment)
            }
            4 -> {
                val x = target as SplashActivity
                x.navigateToHome()
            }
            else -> {
                // Any code outside 0 to 4, negatives included, treats target as a Disposable.
                val x = target as b_2
                x.dispose()
            }
        }
    }
}
