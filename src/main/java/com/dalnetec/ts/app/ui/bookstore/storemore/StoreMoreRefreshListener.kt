/*
 * Pull-to-refresh handler that emits 0 on resultSubject, the same value onAttach sends.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class StoreMoreRefreshListener(
    private val fragment: StoreMoreFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.mViewModel.resultSubject.onNext(0)
    }
}
