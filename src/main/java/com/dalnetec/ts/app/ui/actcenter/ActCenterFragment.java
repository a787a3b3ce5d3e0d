/*
 * Shows a paged list in a RecyclerView with pull-to-refresh, load-more and empty/error status
 * views. onAttach creates the disposable container and the view model, then asks for page "0"
 * before any view exists. onCreateView wires the list, adapter and status presenter, and
 * subscribes to the view model's result stream, handing each result to an ActCenterDispatcher with
 * code 0. Refresh gestures go to a dispatcher with code 1 and load-more to one with code 2. A
 * retry tap and an OK result for request 100 both reload from page "0". Subscriptions are cleared
 * in onDestroyView, and the view model's own in onDetach.
 */
package com.dalnetec.ts.app.ui.actcenter;

public class ActCenterFragment extends androidx.fragment.app.Fragment implements com.dalnetec.ts.app.ui.ScrollToTopable {
  public static final int DEFAULT_STATE = 0;

  /**
   * Created in onAttach and cleared, not disposed, in onDestroyView, so the same container can
   * take new subscriptions when the view is created again.
   */
  public io.reactivex.disposables.CompositeDisposable disposables;

  public com.evbetor.app.widget.ScrollChildSwipeRefreshLayout refreshLayout;

  public com.evbetor.app.widget.NewStatusLayout statusLayout;

  public androidx.recyclerview.widget.RecyclerView recyclerView;

  public com.dalnetec.ts.app.ui.actcenter.ActCenterAdapter adapter;

  public com.dalnetec.ts.app.ui.actcenter.ActCenterViewModel viewModel;

  public ui.status.StatusPresenter statusController;

  /**
   * Starts empty; RetryClickListener sets it to "0" when the user retries.
   */
  public java.lang.String requestKey = "";

  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    final android.view.View v = inflater.inflate(com.dalnetec.ts.app.R.layout.ts_act_center_frag, container, false);
    this.refreshLayout = v.findViewById(com.dalnetec.ts.app.R.id.act_center_list_refresh);
    this.recyclerView = v.findViewById(com.dalnetec.ts.app.R.id.act_center_list_view);
    this.statusLayout = v.findViewById(com.dalnetec.ts.app.R.id.act_center_list_status);
    this.adapter = new com.dalnetec.ts.app.ui.actcenter.ActCenterAdapter();
    // This must come before setAdapter, because RecyclerView rejects a change of stable-id mode
    // once the adapter has registered observers. In this mode the adapter must give each item a
    // unique, unchanging id.
    this.adapter.setHasStableIds(true);
    this.adapter.setNewData(new java.util.ArrayList<>());
    this.recyclerView.setAdapter(adapter);
    getContext();
    this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
    this.recyclerView.j(new com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemClickListener(this, 2));
    this.adapter.setOnLoadMoreListener(new com.dalnetec.ts.app.ui.actcenter.ActCenterDispatcher(this, 2), this.recyclerView);
    this.statusController = new ui.status.StatusPresenter(this.statusLayout);
    // The presenter gets the empty-list image and text, then the error text with a
    // RetryClickListener that reloads from page "0".
    this.statusController.showEmptyWithDesc(com.dalnetec.ts.app.R.drawable.img_list_empty, getString(com.dalnetec.ts.app.R.string.state_list_empty));
    this.statusController.showErrorWithRetry(getString(com.dalnetec.ts.app.R.string.state_error), new com.dalnetec.ts.app.ui.actcenter.RetryClickListener(this));
    this.recyclerView.i(new com.dalnetec.ts.app.ui.accountcenter.record.subscribe.SubscribeItemDecoration(this, 1));
    io.reactivex.Observable refresh = com.facebook.appevents.cloudbridge.d_2.q(refreshLayout);
    // Each refresh emission from the layout runs ActCenterDispatcher code 1 as the doOnEach next
    // callback; errors and completion get empty handlers.
    new io.reactivex.internal.operators.observable.ObservableDoOnEach(refresh, new com.dalnetec.ts.app.ui.actcenter.ActCenterDispatcher(this, 1), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe();
    this.refreshLayout.setScollUpChild(recyclerView);
    // onAttach runs before onCreateView, so viewModel and disposables already exist here; hide()
    // keeps subscribers from pushing values into the subject.
    final io.reactivex.Observable resultChanged = androidx.work.impl.f0_2.l(this.viewModel.resultSubject.hide(), "hide(...)");
    // Results go to ActCenterDispatcher code 0. With ON_ERROR_MISSING, an error on this stream is
    // not handled here and is sent to RxJava's global error handler as an
    // OnErrorNotImplementedException.
    final io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(new com.dalnetec.ts.app.ui.actcenter.ActCenterDispatcher(this, 0), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    resultChanged.subscribe(observer);
    // Adding the observer lets onDestroyView dispose it, so no result is delivered to views that
    // are being torn down.
    this.disposables.add(observer);
    return v;
  }

  @Override
  @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    // Reports the resume to the Sensors Data analytics helper after the framework call. The
    // onPause, setUserVisibleHint, onViewCreated and onHiddenChanged overrides forward their
    // events the same way.
    com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(this);
  }

  @Override
  @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  @Override
  @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops any refresh spinner first, then drops the subscriptions bound to this view.
    this.refreshLayout.setRefreshing(false);
    this.disposables.clear();
  }

  @Override
  public void onAttach(final android.content.Context context) {
    super.onAttach(context);
    this.disposables = new io.reactivex.disposables.CompositeDisposable();
    final com.dalnetec.ts.app.ui.actcenter.ActCenterViewModel model = new com.dalnetec.ts.app.ui.actcenter.ActCenterViewModel(com.evbetor.app.injection.RepositoryProvider.INSTANCE.provideReaderRepository());
    this.viewModel = model;
    // The view model maps each requested page to a result itself (its offsetSubject pipeline).
    // The first page is requested at attach time, before any view exists.
    model.requestNextPage("0");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Ends the view model's own request pipeline; the next attach builds a new view model in
    // onAttach.
    this.viewModel.clearDisposables();
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only an OK result for request code 100 reloads: the status view shows loading, the list is
    // emptied, and page "0" is requested. The new results arrive through the observer set up in
    // onCreateView.
    if (requestCode == 100 && resultCode == android.app.Activity.RESULT_OK) {
      this.statusController.showLoading();
      this.adapter.setNewData(java.util.Collections.emptyList());
      this.viewModel.requestNextPage("0");
    }
  }

  @Override
  public void scrollToTop() {
    recyclerView.t0(0);
  }
}
