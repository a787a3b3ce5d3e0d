package com.dalnetec.ts.app.ui.setting

import io.reactivex.functions.Action

/**
 * A toggle of the auto-subscribe list: stores whether the book's next chapters are bought
 * automatically. It writes the database, so it runs off the main thread.
 */
class UpdateAutoSubscribeAction(
    private val viewModel: SettingStateViewModel,
    private val bookId: Int,
    private val enabled: Boolean
) : Action {
    override fun run() {
        viewModel.repository.setBookAutoSubscribe(bookId, enabled)
    }
}
