package com.elritix.data

/** The purchase repository under the name the payment screens and the bill restore give it. */
typealias PurchaseDataSource = PurchaseDataRepository
