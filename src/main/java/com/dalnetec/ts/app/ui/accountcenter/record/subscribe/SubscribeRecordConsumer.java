/*
 * Routes the fragment's three streams to its views, and the type field picks the branch. 0 appends
 * a list of records to the adapter, 1 turns a PageState into loading, content, empty or error
 * views, and any other value toasts a message string. Each stream gets its own instance, and the
 * cast in each branch relies on type matching what that stream emits.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe;

import com.evbetor.app.common.config.PageState;

import java.util.List;

import io.reactivex.functions.Consumer;
import app.billing.ToastUtils;

public final class SubscribeRecordConsumer implements Consumer {

  public final int type;
  public final SubscribeRecordFragment fragment;

  public SubscribeRecordConsumer(SubscribeRecordFragment fragment, int type){
    this.type = type;
    this.fragment = fragment;
  }

  @Override public final void accept(Object object) {
    SubscribeRecordFragment fragment = this.fragment;
    switch (type) {
      case 0:
        List<Object> it = (List<Object>)object;
        fragment.adapter.addData(it);
        break;
      case 1:
        PageState it1 = (PageState)object;
        // Every status first ends a pending load-more, before the view changes.
        fragment.adapter.loadMoreComplete();
        switch (it1) {
          case LOADING:
            fragment.statusManager.showLoading();
            break;
          case COMPLETE:
            fragment.statusManager.showContent();
            break;
          case EMPTY:
            // With no rows, EMPTY shows the empty view. With rows already shown, it means no more
            // pages, so load-more is switched off.
            if (fragment.adapter.getItemCount() == 0) {
              fragment.statusManager.showEmpty();
            } else {
              fragment.adapter.setEnableLoadMore(false);
            }
            break;
          case ERROR:
            // An error replaces the list only when nothing was loaded, so rows already shown stay
            // visible.
            if (fragment.adapter.getItemCount() == 0) {
              fragment.statusManager.showError();
            }
            break;
          default:
            break;
        }
        break;
      default:
        String message = (String)object;
        int defaultType = SubscribeRecordFragment.DEFAULT_TYPE;
        ToastUtils.show(fragment.getContext(), message);
          break;
    }
  }
}
