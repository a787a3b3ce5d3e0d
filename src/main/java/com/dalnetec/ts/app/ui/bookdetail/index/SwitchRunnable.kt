package com.dalnetec.ts.app.ui.bookdetail.index

import androidx.room.b0_2
import androidx.room.m0_2
import com.dalnetec.ts.app.ui.reader.dialog.RewardViewModel
import com.dalnetec.ts.app.ui.search.SearchViewModel
import com.dalnetec.ts.app.ui.setting.feedback.submit.SubmitFeedBackFragment
import com.dalnetec.ts.app.ui.splash.SplashActivity
import com.elritix.data.BookRepository
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.database.AppDataBase
import group.deny.app.reader.ReactiveUtils
import io.reactivex.disposables.b_2
import local.SearchLocalSource
import storage.DatabaseHolder

/**
 * The type decides how target is cast, so target must be the matching class or run throws
 * ClassCastException. Any type outside 0–4 treats target as a disposable.
 */
class SwitchRunnable(val target: Any, val type: Int) : og.a {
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
                val dao = (((((x.repository as SearchDataRepository).dataStore.localSource as SearchLocalSource)
                    .holder as DatabaseHolder).database as AppDataBase)).searchDao()
                // Runs the DAO's shared statement inside a transaction, then releases it
                (dao.db as b0_2).b()
                // The nested finally blocks make the inner cleanup call run before the statement
                // is handed back, even if executing it throws.
                val statement = (dao.deleteStatement as m0_2).a()
                try {
                    (dao.db as b0_2).c()
                    try {
                        statement.G()
                        (dao.db as b0_2).p()
                    } finally {
                        (dao.db as b0_2).k()
                    }
                } finally {
                    (dao.deleteStatement as m0_2).d(statement)
                }
            }
            3 -> {
                SubmitFeedBackFragment.postFeed(target as SubmitFeedBackFragment)
            }
            4 -> {
                val x = target as SplashActivity
                x.navigateToHome()
            }
            else -> {
                val x = target as b_2
                x.dispose()
            }
        }
    }
}
