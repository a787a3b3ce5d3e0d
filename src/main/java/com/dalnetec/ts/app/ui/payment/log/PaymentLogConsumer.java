/*
 * Handles events for PaymentFragment with one Consumer class whose kind picks the action. Kind 0
 * treats the value as a List and appends it to the order adapter. Any other kind treats the value
 * as a PageState: it first ends the adapter's load-more, then picks a status view, with EMPTY and
 * ERROR decided by whether the adapter already holds items.
 */
package com.dalnetec.ts.app.ui.payment.log;

import com.evbetor.app.common.config.PageState;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class PaymentLogConsumer implements Consumer {
    public final int kind;
    public final PaymentFragment fragment;

    public PaymentLogConsumer(PaymentFragment paymentFragment, int i) {
        kind = i;
        fragment = paymentFragment;
    }

    @Override
    public final void accept(Object obj) {
        PaymentFragment paymentFragment = this.fragment;
        switch (kind) {
            case 0:
                List list = (List) obj;
                paymentFragment.orderAdapter.addData(list);
                return;
            default:
                PageState pageState = (PageState) obj;
                // Load-more is ended for every state, so a paging request never stays pending
                // after a state arrives.
                paymentFragment.orderAdapter.loadMoreComplete();
                switch (pageState) {
                    case LOADING:
                        paymentFragment.statusHelper.showLoading();
                        return;
                    case COMPLETE:
                        paymentFragment.statusHelper.showContent();
                        return;
                    case EMPTY:
                        // With no items, EMPTY means nothing was bought; with items, it means the
                        // last page was reached, so load-more is stopped.
                        if (paymentFragment.orderAdapter.getItemCount() == 0) {
                            paymentFragment.statusHelper.showEmpty();
                            return;
                        } else {
                            paymentFragment.orderAdapter.loadMoreEnd();
                            return;
                        }
                    case ERROR:
                        // An error after items have loaded leaves the existing list on screen.
                        if (paymentFragment.orderAdapter.getItemCount() == 0) {
                            paymentFragment.statusHelper.showError();
                            return;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
        }
    }
}
