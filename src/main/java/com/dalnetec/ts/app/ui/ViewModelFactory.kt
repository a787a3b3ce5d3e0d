/*
 * Builds view models for one of two setups chosen by the constructor. A payment-client map gives
 * kind 0, which creates CompleteOrderViewModel over a new PurchaseDataSource. A page list gives
 * kind 1, which creates AdsDelegateViewModel with the shared ads repository. Asking for any other
 * class throws.
 */
package com.dalnetec.ts.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.injection.RepositoryProvider as AppStores
import com.elritix.data.PurchaseDataSource
import group.deny.ad.admob.AdsDelegateViewModel
import group.deny.ad.manager.AdmobManager
import app.payment.PaymentHelper

class ViewModelFactory : ViewModelProvider.Factory {

    /**
     * Holds the constructor argument, whose real type follows kind, and create casts it back to
     * match.
     */
    val stub: Any
    val kind: Int

    constructor(paymentClients: LinkedHashMap<String, PaymentHelper>) {
        kind = 0
        stub = paymentClients
    }

    constructor(pages: ArrayList<*>) {
        kind = 1
        stub = pages
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> {
            if (modelClass.isAssignableFrom(CompleteOrderViewModel::class.java)) {
                CompleteOrderViewModel(PurchaseDataSource(AppStores.coreStore), stub as Map<String, PaymentHelper>) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
        else -> {
            if (modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                AdsDelegateViewModel(stub as List<String>, AdmobManager.adsRepository) as T
            } else {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
        }
    }
}
