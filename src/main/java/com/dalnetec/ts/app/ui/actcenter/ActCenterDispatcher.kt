/*
 * One object plays several roles, chosen by kind, and target must match that kind or the casts
 * throw. As a Consumer with kind 0, it applies a ComponentResource to an ActCenterFragment's list,
 * status view and refresh spinner. With kind 1 it restarts paging from token "0", and otherwise it
 * forwards the value to a function held in target. As a Consumer2 it calls target as a function,
 * and as a load-more listener it asks the fragment's view model for the page after requestKey. The
 * fragment's requestKey carries the paging token between these steps.
 */
package com.dalnetec.ts.app.ui.actcenter

import com.chad.library.adapter.base.BaseQuickAdapter
import errors.ErrorMessages
import functions.Consumer
import functions.Consumer2
import app.model.ActCenterPage
import reactive.SingleSource
import resource.ComponentResource
import resource.ErrorState
import resource.FeedListEnd
import resource.SuccessState

class ActCenterDispatcher(
    val target: Any?,
    val kind: Int
) : Consumer<Any?>, Consumer2<Any?, Any>, BaseQuickAdapter.RequestLoadMoreListener {
    override fun accept(it: Any?) {

        when (kind) {
            0 -> {
                val fragment = target as ActCenterFragment
                (it as ComponentResource<*>).apply {
                    when (state) {
                        is SuccessState -> {
                            (data as ActCenterPage?)?.let { page ->
                                fragment.requestKey = page.nextToken.toString()
                                // If the adapter is loading, this result answers a load-more and
                                // is appended. Otherwise, for a first load or a refresh, it
                                // replaces the list.
                                if (fragment.adapter.isLoading) {
                                    fragment.adapter.addData(page.list)
                                } else {
                                    fragment.adapter.setNewData(page.list)
                                }
                            }
                            // These run even when the success data is null, so the footer and
                            // content view are still reset.
                            fragment.adapter.loadMoreComplete()
                            fragment.statusController.showContent()
                        }
                        is ErrorState -> {
                            val error = state as ErrorState
                            // The error text is built from the state's message and code and shown
                            // in the error view. Then load-more is marked failed.
                            val errorMsg =
                                ErrorMessages.getErrorMessage(fragment.requireContext(), error.message, error.code)
                            fragment.statusController.setErrorDesc(errorMsg)
                            fragment.statusController.showError()
                            fragment.adapter.loadMoreFail()
                        }
                        is FeedListEnd -> {
                            // An end with no rows shows the empty view. With rows, the content
                            // stays and the footer shows the end of the list.
                            if (fragment.adapter.data.size == 0) {
                                fragment.statusController.showEmpty()
                            } else {
                                fragment.statusController.showContent()
                                fragment.adapter.loadMoreEnd()
                            }
                            // Load-more stays off after an end until something turns it back on.
                            fragment.adapter.setEnableLoadMore(false)
                        }
                        else -> {}
                    }
                    // The refresh spinner is stopped for every state, including ones matched by no
                    // branch.
                    fragment.refreshLayout.setRefreshing(false)
                }
            }
            1 -> {
                val fragment = target as ActCenterFragment
                // The key is reset before the request, so a load-more fired before the first page
                // returns would also ask for "0".
                fragment.requestKey = "0"
                fragment.viewModel.requestNextPage("0")
            }
            else -> {
                val t = target as (Any?) -> Unit
                t(it)
            }
        }


    }

    /**
     * Kind 0 maps the value through target to a ComponentResource; every other kind maps it to a
     * SingleSource.
     */
    override fun apply(it: Any): Any {
        return when (kind) {
            0 -> {
                val t = target as (Any?) -> ComponentResource<*>
                t(it)
            }
            else -> {
                val t = target as (Any?) -> SingleSource<*>
                t(it)
            }
        }
    }

    override fun onLoadMoreRequested() {
        val fragment = target as ActCenterFragment
        fragment.apply {
            // A new token replaces any request still in flight, because the view model uses
            // switchMapSingle.
            viewModel.requestNextPage(fragment.requestKey)
        }
    }

}
