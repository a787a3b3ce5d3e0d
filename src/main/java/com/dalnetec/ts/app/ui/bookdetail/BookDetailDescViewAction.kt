/*
 * Toggles the description exactly as BookDetailDescAction does.
 */
package com.dalnetec.ts.app.ui.bookdetail

class BookDetailDescViewAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.descView.toggleExpanded()
    }
}
