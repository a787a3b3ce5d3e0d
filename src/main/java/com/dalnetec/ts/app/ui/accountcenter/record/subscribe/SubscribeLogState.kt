/*
 * Holds the paging settings and repository for the subscribe log, plus the subjects that carry
 * page and load-more requests.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.AccountDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SubscribeLogState(val pageSize: Int, val pageNumber: Int, repo: AccountDataRepository) : DisposableContainer(1) {

    val repository: AccountDataRepository = repo
    /**
     * Replays the latest page to new subscribers, while loadMoreSubject delivers only later
     * offsets.
     */
    val pageSubject: BehaviorSubject<Int> = f0_2.m("create(...)")
    val loadMoreSubject: PublishSubject<Int> = f0_2.n("create(...)")
}
