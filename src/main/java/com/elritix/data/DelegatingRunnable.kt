package com.elritix.data

import io.reactivex.functions.Action

// Runs one of several deferred actions, chosen by index
class DelegatingRunnable(
    private val target: Any,
    private val methodIndex: Int
) : Action {
    /**
     * Index 0 needs an AdDataRepository target and any other index a BookRepository; a mismatched
     * target throws ClassCastException when run.
     */
    override fun run() {
        when (methodIndex) {
            0 -> (target as AdDataRepository).coreStore.preferences.t("report_ad_convert", false)
            // A reward spends coins: the cached balance is fetched again.
            else -> (target as BookRepository).coreStore.refreshBalance()
        }
    }
}
