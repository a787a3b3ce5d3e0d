/*
 * Lists the user's purchase orders with paging. onCreate builds a PaymentLogViewModel and requests
 * page 0; onCreateView builds the view once and caches it in rootView. It then subscribes to three
 * subjects on the view model: payment lists are appended to the adapter, page states switch the
 * status layout, and error messages go to a BookshelfManager. Every subscription sits in
 * disposables, which onDestroy clears before disposing the view model. onDestroyView detaches the
 * cached view so a later onCreateView can attach it again, and the remaining lifecycle hooks only
 * report to Sensors analytics.
 */
package com.dalnetec.ts.app.ui.payment.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.f0_2;

import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener;
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager;
import com.evbetor.app.injection.RepositoryProvider;
import com.evbetor.app.widget.GridSpacingItemDecoration;
import com.evbetor.app.widget.NewStatusLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dimen.DimenUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableDoOnEach;

import ui.status.StatusPresenter;

public class PaymentFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public StatusPresenter statusHelper;
    public PaymentOrderAdapter orderAdapter;
    public PaymentLogViewModel presenter;

    /**
     * Owns every subscription made in onCreateView so onDestroy can end them together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PaymentLogViewModel(RepositoryProvider.INSTANCE.provideCommonRepository());
        // The first page is requested when the fragment is created, before onCreateView sets up
        // any subscription.
        presenter.requestPaymentList(0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because rootView is cached, a second onCreateView returns the same view without adding
        // more subscriptions.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.payment_frag, container, false);
            recyclerView = rootView.findViewById(R.id.payment_list);

            NewStatusLayout statusLayout = rootView.findViewById(R.id.payment_status);
            StatusPresenter statusPresenter = new StatusPresenter(statusLayout);
            // Empty and error states are configured up front; retry is wired to a
            // SwitchClickListener with code 19.
            statusPresenter.showEmptyWithDesc(R.drawable.img_order_empty,
                    getString(R.string.account_state_empty_hint));
            statusPresenter.showErrorWithRetry(getString(R.string.state_error_hint), new SwitchClickListener(this, 19));
            statusHelper = statusPresenter;

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            // Items are 8dp apart vertically with 16dp edges, in one column since spanCount is 1.
            int spacing = (int) DimenUtils.dpToPx(8.0F);
            int edgeSpacing = (int) DimenUtils.dpToPx(16.0F);
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
            decoration.spanCount = 1;
            decoration.verticalSpacing = spacing;
            decoration.spacing = edgeSpacing;
            decoration.includeEdge = true;
            recyclerView.i(decoration);

            recyclerView.setAdapter(orderAdapter = new PaymentOrderAdapter());

            // Each emitted list is appended by PaymentLogConsumer kind 0 as a side effect of
            // doOnEach; the plain subscribe keeps the stream running and its disposable is stored.
            disposables.add(new ObservableDoOnEach(f0_2.l(
                presenter.paymentListSubject.hide(), "hide(...)"),
                    new PaymentLogConsumer(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).subscribe());

            // Kind 1 of PaymentLogConsumer turns each PageState into a status view or a load-more
            // change.
            LambdaObserver pageStateObserver = new LambdaObserver<>(
                new PaymentLogConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            f0_2.l(presenter.pageStateSubject.hide(), "hide(...)").subscribe(pageStateObserver);
            disposables.add(pageStateObserver);

            // Error messages are handed to a BookshelfManager built around System.out with code 2.
            LambdaObserver errorMessageObserver = new LambdaObserver<>(
                new BookshelfManager(System.out, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            f0_2.l(presenter.errorMessageSubject.hide(), "hide(...)").subscribe(errorMessageObserver);
            disposables.add(errorMessageObserver);

            orderAdapter.bindToRecyclerView(recyclerView);
            // The adapter is bound to the list before load-more is configured; paging then calls a
            // BookshelfManager with code 19.
            orderAdapter.disableLoadMoreIfNotFullPage();
            orderAdapter.setEnableLoadMore(true);
            orderAdapter.setOnLoadMoreListener(new BookshelfManager(this, 19), recyclerView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions end in onDestroy rather than onDestroyView, since the cached view and its
        // adapter outlive a view teardown.
        disposables.clear();
        presenter.dispose();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the parent's children frees rootView to be attached to a new container; every
        // child of that parent is removed, not just this view.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
