package com.dalnetec.ts.app.ui.bookstore

import app.model.ActOperationList

/**
 * Groups the home screen sections. actOperationList is non-null here, so every page carries one.
 */
data class HomePage(
    val banners: List<*>,
    val navigations: List<*>,
    val recommends: List<*>,
    val actOperationList: ActOperationList,
)
