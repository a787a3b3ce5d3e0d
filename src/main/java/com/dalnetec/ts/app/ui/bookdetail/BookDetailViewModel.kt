package com.dalnetec.ts.app.ui.bookdetail

import androidx.work.impl.f0_2
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.BookRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.SocialRepositoryContract
import com.elritix.data.UserDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.search.SearchRepository

/**
 * Concrete repositories come in but are stored under their contract types. Casting bookRepo back
 * to BookRepository, as BookDetailRunnable does, holds because the field is a val set from a
 * BookRepository.
 */
class BookDetailViewModel(
        val bookId: Int,
        bookRepo: BookRepository,
        userRepo: UserDataRepository,
        recommendRepo: RecommendDataRepository,
        commentRepo: CommentDataRepository,
        searchRepo: SearchRepository
) : DisposableContainer(0) {

    val bookRepo = bookRepo
    val userRepo = userRepo
    val recommendRepo = recommendRepo
    val commentRepo = commentRepo
    val searchRepo = searchRepo

    val appConfig: SocialRepositoryContract

    val likeSubject = f0_2.m("create(...)")
    val editSubject = f0_2.m("create(...)")
    val showAllSubject = f0_2.m("create(...)")
    val deleteSubject = f0_2.m("create(...)")
    val refreshSubject = f0_2.m("create(...)")
    val loadSubject = f0_2.m("create(...)")
    /**
     * errorSubject and messageSubject come from f0_2.n; the other subjects come from f0_2.m.
     */
    val errorSubject = f0_2.n("create(...)")
    val messageSubject = f0_2.n("create(...)")

    val resultSubject = f0_2.m("create(...)")

    init {
        // appConfig is not a constructor argument. It is fetched from AppStores when the model is
        // built.
        this.appConfig = AppStores.provideSocialRepository()
    }
}
