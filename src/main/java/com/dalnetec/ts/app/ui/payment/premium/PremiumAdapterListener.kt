package com.dalnetec.ts.app.ui.payment.premium

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalnetec.ts.app.ui.authorization.LoginActivity
import app.navigation.DeepLinkRouter

class PremiumAdapterListener(val fragment: PremiumListFragment) :
    BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    // An offset of -1 pages the current list by its size; otherwise the old list is paged from the offset.
    override fun onLoadMoreRequested() {
        if (fragment.pageOffset == -1) {
            // The size acts as the offset: with 15 items shown, the next request passes 15.
            fragment.viewModel.requestPremiumList(fragment.adapter.data.size)
        } else {
            fragment.viewModel.requestOldPremiumList(fragment.pageOffset)
        }
    }

    // Falls back to the login screen when the item's link is not opened.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item at position must exist, or the !! throws. An empty string is passed as the
        // source.
        if (!DeepLinkRouter().openUriWithSource(
                fragment.requireContext(),
                fragment.adapter.getItem(position)!!.action,
                ""
            )
        ) {
            LoginActivity.start(fragment.requireContext())
        }
    }
}
