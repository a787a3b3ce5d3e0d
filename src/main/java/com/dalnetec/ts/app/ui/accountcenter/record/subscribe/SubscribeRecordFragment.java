/*
 * Shows the user's subscription records as a paged list with loading, empty and error states.
 * onCreateView builds a RecordViewModel and starts its first request. onViewCreated wires the
 * adapter and status presenter, then subscribes three SubscribeRecordConsumer instances to the
 * records, status and message streams. onDestroyView drops those subscriptions and disposes the
 * view model, and the remaining overrides forward lifecycle events to the analytics tracker.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.accountcenter.record.RecordViewModel;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.widget.NewStatusLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;
import ui.status.StatusPresenter;

public class SubscribeRecordFragment extends Fragment {

  public static final int DEFAULT_TYPE = 0;
  /**
   * Holds the three stream subscriptions. It is cleared rather than disposed in onDestroyView, so
   * it can accept new ones if the view is created again.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();
  public RecordViewModel viewModel;
  public RecyclerView recyclerView;
  public NewStatusLayout statusLayout;
  /**
   * adapter and statusManager are read directly by SubscribeRecordConsumer, so both must be
   * assigned before the streams are subscribed.
   */
  public SubscribeRecordAdapter adapter;
  public StatusPresenter statusManager;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    viewModel = new RecordViewModel(RepositoryProvider.INSTANCE.provideCommonRepository());
    // The request starts with 0 as soon as the view model exists, but its results reach the views
    // only through the subscriptions made in onViewCreated.
    viewModel.requestCostBook(0);
    View view = inflater.inflate(R.layout.payment_frag, container, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.payment_list);
    statusLayout = (NewStatusLayout) view.findViewById(R.id.payment_status);
    return view;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    disposables.clear();
    // Each onCreateView builds a fresh view model, so the one tied to this view is disposed here.
    viewModel.dispose();
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Depends on statusLayout, which onCreateView must already have set.
    statusManager = new StatusPresenter(statusLayout);
    statusManager.showEmptyWithDesc(R.drawable.img_order_empty, getString(R.string.account_state_empty_hint));
    statusManager.showErrorWithRetry(getString(R.string.state_error_hint), new FragmentClickListener(this, 1));
    adapter = new SubscribeRecordAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.i(new SubscribeItemDecoration(this, 0));
    recyclerView.setAdapter(adapter);
    adapter.bindToRecyclerView(recyclerView);
    // Load-more is suppressed while the rows don't fill the screen and is then enabled; an EMPTY
    // status with rows present switches it off again.
    adapter.disableLoadMoreIfNotFullPage();
    adapter.setEnableLoadMore(true);
    recyclerView.j(new SubscribeItemClickListener(this, 1));
    recyclerView.j(new SubscribeChildClickListener(this, 0));
    // The load-more listener is tied to this recyclerView, and it fires when the list scrolls to
    // its end.
    adapter.setOnLoadMoreListener(new FragmentActionListener(this, 2), recyclerView);
    // These subscriptions come last, so each consumer finds adapter and statusManager already
    // assigned.
    CompositeDisposable disposables = this.disposables;
    disposables.add(viewModel.getRecords()
        .subscribe(new SubscribeRecordConsumer(this, 0)));
    disposables.add(viewModel.getStatus()
        .subscribe(new SubscribeRecordConsumer(this, 1)));
    disposables.add(viewModel.messageSubject.hide()
        .subscribe(new SubscribeRecordConsumer(this, 2)));
    // The tracker is called after setup, with the finished view.
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  public final void onPause() {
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
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
