/*
 * Auto-subscribe settings screen that lists books with a switch each and shows load state through
 * StatusPresenter. onCreate wires the list, adapter and view model, then subscribes
 * CallbackDispatcher to the view model's state subject. Each onResume loads the book list on an IO
 * thread and passes the result, or an error fallback, to the view model through
 * AutoSubscribeStateForwarder. onPause clears that load's subscription, and onDestroy drops the
 * state subscription.
 */
package com.dalnetec.ts.app.ui.setting;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.f0_2;

import com.dalnetec.ts.app.BaseActivity;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.genre.list.search.SwitchCallback;
import com.evbetor.app.widget.NewStatusLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;

import ui.status.StatusPresenter;

public class SubscribeSettingActivity extends BaseActivity {

    /**
     * Holds the state subscription made in onCreate. onDestroy clears it.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public Toolbar toolbar;
    /**
     * Created in onCreate around the book repository; onResume casts its repository to
     * BookDataRepository.
     */
    public SettingStateViewModel viewModel;
    public RecyclerView subscribeList;
    public AutoSubscribeAdapter adapter;
    public NewStatusLayout statusLayout;
    public StatusPresenter statusController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_setting_act);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        subscribeList = (RecyclerView) findViewById(R.id.auto_subscribe_list);
        statusLayout = (NewStatusLayout) findViewById(R.id.auto_subscribe_status);
        viewModel = new SettingStateViewModel(com.evbetor.app.injection.RepositoryProvider.INSTANCE.provideBookRepository());

        toolbar.setTitle(R.string.auto_subscribe_setting);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new AutoSubscribeAdapter(new ArrayList<>());
        subscribeList.setLayoutManager(layoutManager);
        subscribeList.setHasFixedSize(true);
        subscribeList.setAdapter(adapter);
        // Set before any data is loaded, so every switch listener bound later can reach this
        // activity's adapter and view model.
        adapter.activityRef = new NetworkTestSource(this);

        statusController = new StatusPresenter(statusLayout);
        // Shown before the first load; later states are handled by CallbackDispatcher code 1.
        statusController.showLoading();

        // Errors on the state stream go to ON_ERROR_MISSING, which reports them to RxJava's global
        // error handler rather than to this screen.
        LambdaObserver disposable = new LambdaObserver<>(new CallbackDispatcher(this, 1),
                io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.emptyConsumer());
        f0_2.l(viewModel.stateSubject.hide(), "hide(...)").subscribe(disposable);
        disposables.add(disposable);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // home is the toolbar's up arrow enabled in onCreate and is treated as back; the item is
        // still passed to super and reported to the analytics helper.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The view model's subscriptions are cleared, which cancels a load started in onResume; the
        // state subscription stays, so the load of the next onResume is shown.
        viewModel.clearDisposables();
    }

    @Override
    public final void onDestroy() {
        // Cleared before super.onDestroy so no further state reaches CallbackDispatcher while the
        // activity is torn down.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SettingStateViewModel viewModel = this.viewModel;
        io.reactivex.Flowable source = ((com.elritix.data.BookDataRepository) viewModel.repository).getAutoSubscribeBooks();
        // A new list on each resume, so a repeated load does not append to an earlier result.
        ArrayList list = new ArrayList<>();
        // collectInto adds every emitted book and emits the list only when the Flowable completes;
        // one that never completes never yields a result.
        io.reactivex.Single collected = source.collectInto(list, (all, book) -> ((ArrayList) all).add(book));
        // The query runs on the IO scheduler and its result is delivered on the main thread.
        collected = collected.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        SwitchCallback callback = new SwitchCallback(10);
        // SwitchCallback(10) turns an error into a fallback value, so the forwarder still receives
        // a value when loading fails.
        io.reactivex.internal.operators.single.SingleOnErrorReturn converted = new io.reactivex.internal.operators.single.SingleOnErrorReturn(collected,
                callback, null);
        AutoSubscribeStateForwarder onResult = new AutoSubscribeStateForwarder(viewModel);
        Function1Consumer handler = new Function1Consumer(7, (kotlin.jvm.functions.Function1) onResult);
        viewModel.addDisposable(new io.reactivex.internal.operators.single.SingleDoOnSuccess(converted, handler).subscribe());
    }

}
