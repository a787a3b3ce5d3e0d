/*
 * Toggles the description between expanded and collapsed.
 */
package com.dalnetec.ts.app.ui.bookdetail

class BookDetailDescAction(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.descView.toggleExpanded()
    }
}
