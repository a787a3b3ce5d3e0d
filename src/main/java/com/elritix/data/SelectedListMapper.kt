/*
 * Converts each SelectedModel into a BoutiqueSummary through toSelected, keeping list order, so
 * empty input gives an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.SelectedModel
import app.book.dao.toSelected
import app.model.BoutiqueSummary

internal object SelectedListMapper : Function1<List<SelectedModel>, List<BoutiqueSummary>> {

    override fun invoke(it: List<SelectedModel>): List<BoutiqueSummary> = it.map { item ->
        item.toSelected()
    }
}
