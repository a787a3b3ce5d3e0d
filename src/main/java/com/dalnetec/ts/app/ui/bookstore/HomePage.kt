/*
 * Groups the banners, navigation entries, recommendations and activity operations of the store
 * home page into one value.
 */
package com.dalnetec.ts.app.ui.bookstore

import app.model.ActOperationList
import app.model.Banner2
import app.model.NavigationItem
import app.model.StoreRecommend

data class HomePage(
    val banners: List<Banner2>,
    val navigations: List<NavigationItem>,
    val recommends: List<StoreRecommend>,
    val actOperationList: ActOperationList,
)
