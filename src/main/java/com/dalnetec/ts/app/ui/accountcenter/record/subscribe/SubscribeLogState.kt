package com.dalnetec.ts.app.ui.accountcenter.record.subscribe

import androidx.work.impl.f0_2
import com.dalnetec.ts.app.ui.DisposableContainer
import com.elritix.data.AccountDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

class SubscribeLogState(val pageSize: Int, val pageNumber: Int, repo: AccountDataRepository) : DisposableContainer(1) {

    val repository: AccountDataRepository = repo
    val pageSubject: c_2<Int> = f0_2.m("create(...)")
    /**
     * FragmentActionListener type 0 pushes the current item count into this subject as the
     * load-more offset.
     */
    val loadMoreSubject: f_2<Int> = f0_2.n("create(...)")
}
