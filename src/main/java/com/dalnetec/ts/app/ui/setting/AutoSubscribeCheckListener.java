/*
 * Handles a switch flip for one book. It first updates the adapter's disabled-id set on the
 * calling thread, so later binds show the new state, and then runs UpdateAutoSubscribeAction on
 * the IO scheduler to store it. The activity is reached through the adapter's activityRef, and
 * when that is null only the analytics call runs.
 */
package com.dalnetec.ts.app.ui.setting;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashSet;

import app.model.Book;

public final class AutoSubscribeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Book item;
    public final AutoSubscribeAdapter adapter;

    public AutoSubscribeCheckListener(AutoSubscribeAdapter adapter, Book item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NetworkTestSource source = adapter.activityRef;
        if (source != null) {
            int id = item.id;
            // The host must be a SubscribeSettingActivity or this cast throws; that activity sets
            // activityRef on the adapter it owns.
            SubscribeSettingActivity activity = (SubscribeSettingActivity) source.host;
            // Unchecked books are kept in the disabled set
            HashSet<Integer> disabledIds = activity.adapter.disabledIds;
            if (isChecked) {
                // HashSet add and remove are idempotent, so a repeated event for the same state
                // leaves the set unchanged.
                disabledIds.remove(id);
            } else {
                disabledIds.add(id);
            }
            SettingStateViewModel viewModel = activity.viewModel;
            UpdateAutoSubscribeAction action = new UpdateAutoSubscribeAction(viewModel, id, isChecked);
            // This subscription is added to no container, so clearing the view model's disposables
            // in onPause does not cancel the write.
            new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
