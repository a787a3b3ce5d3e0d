package com.dalnetec.ts.app.ui.coupon

import app.model.CouponCard
import domain.ComponentState
import resource.ComponentResource

/**
 * Turns a page of cards into the list's rows: cards in use (status 2) under the "0" title, usable
 * ones (status 1) under the "1" title, any other card (lost or used) as a plain row. A page with no
 * card is the end of the list.
 */
internal object CouponViewModelRequestListDisposable1 : (List<CouponCard>) -> ComponentResource<List<CouponViewModel.Record>> {
    override fun invoke(cards: List<CouponCard>): ComponentResource<List<CouponViewModel.Record>> {
        if (cards.isEmpty()) {
            return ComponentResource(ComponentState.End, null)
        }
        val rows = ArrayList<CouponViewModel.Record>(cards.size + 2)
        val using = cards.filter { it.status == 2 }
        val usable = cards.filter { it.status == 1 }
        if (using.isNotEmpty()) {
            rows.add(CouponViewModel.Record(true, "0"))
            using.forEach { rows.add(CouponViewModel.Record(it)) }
        }
        if (usable.isNotEmpty()) {
            rows.add(CouponViewModel.Record(true, "1"))
            usable.forEach { rows.add(CouponViewModel.Record(it)) }
        }
        cards.filter { it.status != 1 && it.status != 2 }.forEach { rows.add(CouponViewModel.Record(it)) }
        return ComponentResource(ComponentState.Success, rows)
    }
}
