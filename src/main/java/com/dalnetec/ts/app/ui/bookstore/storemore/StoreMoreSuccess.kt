/*
 * Successful load state holding the StoreRecommend whose name and books are shown.
 */
package com.dalnetec.ts.app.ui.bookstore.storemore

import app.model.StoreRecommend

data class StoreMoreSuccess(val item: StoreRecommend) : StoreMoreStateBase() {
    override fun toString() = "Success(item=$item)"
}
