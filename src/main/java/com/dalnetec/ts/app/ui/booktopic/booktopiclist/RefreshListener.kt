/*
 * Turns a swipe-to-refresh gesture into a reload by pushing a value into the view model's
 * refreshSubject, which ignores the value itself.
 */
package com.dalnetec.ts.app.ui.booktopic.booktopiclist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 下拉刷新事件，实现SwipeRefreshLayout的OnRefreshListener接口的onRefresh()
 */


class RefreshListener(private val fragment: TopicFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.getViewModel().refreshSubject.onNext(0)
    }
}
