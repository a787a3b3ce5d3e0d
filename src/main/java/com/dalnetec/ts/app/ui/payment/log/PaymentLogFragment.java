/*
 * Shows a paged list of the user's payment orders, driven by PaymentLogViewModel. The view model
 * is created and starts loading in onCreate, before any view exists. The view is inflated once and
 * reused. Order lists from the view model are appended to the adapter. Page states switch the
 * status layout between loading, content, error and empty. Each load-more request reports the
 * current row count back. Subscriptions are kept until onDestroy, when they are disposed and the
 * view model is reset; retry resets and reloads.
 */
package com.dalnetec.ts.app.ui.payment.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbetor.app.common.config.PageState;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ItemSpaceDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import qj.PaymentOrder;

import so.DpUtil;

import ah.AppConfigHolder;

import i8.PaymentLogViewModel;

import mk.a_2;

import u8.StatusHelper;

public class PaymentLogFragment extends Fragment {
  @BindView(2131297521)
  public RecyclerView mRecyclerView;

  @BindView(2131297526)
  public NewStatusLayout mStatusLayout;

  public View rootView;

  public StatusHelper statusHelper;

  public PaymentOrderAdapter adapter;

  /**
   * Created in onCreate and kept for the fragment's whole life, not just the view's.
   */
  public PaymentLogViewModel viewModel;

  /**
   * Cleared only in onDestroy, matching the cached rootView whose subscriptions outlive
   * onDestroyView.
   */
  public CompositeDisposable disposables = new CompositeDisposable();

  public static PaymentLogFragment newInstance() {
    return new PaymentLogFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new PaymentLogViewModel(AppConfigHolder.getApplicationContext());
    viewModel.load();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The view is cached, so a later onCreateView returns the same tree without rebinding or
    // subscribing again; initViews runs once per fragment instance.
    if (rootView == null) {
      rootView = inflater.inflate(2131493165, container, false);
      ButterKnife.bind(this, rootView);
      initViews(savedInstanceState);
    }
    return rootView;
  }

  public void initViews(Bundle savedInstanceState) {
    // Sets the image and text shown when the list is empty, and a retry button that calls
    // onRetryClick.
    statusHelper = new StatusHelper(mStatusLayout).setEmptyState(2131231207, getString(2131820586))
            .setErrorRetry(getString(2131821299), this::onRetryClick);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    // The two spacing values are given in dp, converted to pixels and cut down to whole ints.
    mRecyclerView.addItemDecoration(new ItemSpaceDecoration(
            1,
            (int) DpUtil.dpToPx(8.0F),
            (int) DpUtil.dpToPx(16.0F),
            true
    ));
    adapter = new PaymentOrderAdapter();
    mRecyclerView.setAdapter(adapter);

    // Each emitted list is added after the rows already in the adapter rather than replacing them.
    Disposable subscriptionOrder = viewModel.orders().A(a_2.b())
            .doOnNext(this::appendOrders)
            .subscribe();
    disposables.add(subscriptionOrder);

    Disposable subscriptionPageState = viewModel.pageState()
            .A(a_2.b())
            .subscribe(this::onPageStateChanged);
    disposables.add(subscriptionPageState);


    // The count stream is only printed to standard output.
    Disposable subscriptionLogCount = viewModel.loadCounts().A(a_2.b())
            .subscribe(System.out::println);
    disposables.add(subscriptionLogCount);

    adapter.bindToRecyclerView(mRecyclerView);
    adapter.disableLoadMoreIfNotFullPage();
    adapter.setEnableLoadMore(true);
    // A load-more request reports how many rows are shown, so 20 loaded orders report 20.
    adapter.setOnLoadMoreListener(this::updateLoadCount, mRecyclerView);
  }

  private void updateLoadCount() {
    List<PaymentOrder> orders = adapter.getData();
    viewModel.reportLoadCount(orders.size());
  }

  private void appendOrders(List<PaymentOrder> orders) throws Exception {
    adapter.addData(orders);
  }

  /**
   * Every state first ends the load-more spinner, so a finished page never leaves it spinning.
   */
  public final void onPageStateChanged(PageState pageState) {
    adapter.loadMoreComplete();
    switch (pageState) {
      case LOADING: {
        statusHelper.showLoading();
        break;
      }
      case ERROR: {
        // With rows already shown, an error keeps them and shows no error screen.
        if (adapter.getItemCount() == 0) {
          statusHelper.showError();
        }
        break;
      }
      case COMPLETE: {
        statusHelper.showContent();
        break;
      }
      case EMPTY: {
        // No rows shows the empty screen; with, say, 15 rows it marks the list as having no more
        // pages.
        if (adapter.getItemCount() == 0) {
          statusHelper.showEmpty();
        } else {
          adapter.loadMoreEnd();
        }
        break;
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches the cached rootView from its old container so the next onCreateView can attach it
    // again; this removes every child of that container.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeAllViews();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes all three subscriptions, then resets the view model.
    disposables.clear();
    viewModel.reset();
  }

  @SensorsDataInstrumented
  private void onRetryClick(View view) {
    // Shows loading at once, then clears the view model's state before loading again.
    statusHelper.showLoading();
    viewModel.reset();
    viewModel.load();
    // Reports the click to the Sensors analytics SDK.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // This and the lifecycle overrides below only forward events to the Sensors fragment tracker
    // after calling super.
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onPause() {
    super.onPause();
    FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
