/*
 * Forwards each QuickAct into the view model's quickActSubject, which keeps the latest one for new
 * subscribers.
 */
package com.dalnetec.ts.app.ui.accountcenter

import app.model.QuickAct

class QuickActCallback(private val viewModel: AccountCenterViewModel) : (QuickAct) -> Unit {
    override fun invoke(quickAct: QuickAct) {
        viewModel.quickActSubject.onNext(quickAct)
    }
}
