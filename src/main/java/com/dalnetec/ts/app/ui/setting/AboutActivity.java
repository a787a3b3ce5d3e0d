/*
 * Shows the about screen, with a toolbar that has back navigation, a version line, and click
 * streams for the logo and two document links. Logo clicks are mapped by NetworkTestSource and
 * counted by a scan whose running total AboutRetryFunction either resets or increments. Each count
 * goes to AboutActionConsumer code 0, and once taps stop for five seconds the last count goes to
 * code 1. Taps on the service-terms and privacy-policy links go to codes 2 and 3.
 */
package com.dalnetec.ts.app.ui.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalnetec.ts.app.BaseActivity;
import com.dalnetec.ts.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.concurrent.TimeUnit;

public class AboutActivity extends BaseActivity {

    public static final int INITIAL_COUNT = 0;
    /**
     * Cleared by AboutRetryFunction whenever a reset flag arrives in the logo-click count; nothing
     * in this class sets it.
     */
    public boolean retryPending = false;
    public Toolbar toolbar;
    public TextView versionText;
    public View logoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_act);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        versionText = (TextView) findViewById(R.id.about_version);
        logoView = findViewById(R.id.about_logo);

        toolbar.setTitle(getString(R.string.about_setting));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Builds "Ver <versionName>-build(<fixed tag>)"; if the package lookup fails, versionName
        // stays null and StringBuilder appends the text "null", giving "Ver null-build(...)".
        StringBuilder ver = new StringBuilder("Ver ");
        PackageManager packageManager = getPackageManager();
        String versionName;
        try {
            versionName = packageManager.getPackageInfo(getPackageName(), 128).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = null;
        }
        StringBuilder sb = ver.append(versionName);
        StringBuilder ver1 = sb.append("-build").append("(").append("da39b8cf20").append(")");
        versionText.setText(ver1);
        // The value this maps each logo click to must be a Boolean, because AboutRetryFunction
        // casts its second argument to one.
        NetworkTestSource networkTestSource = new NetworkTestSource(this);
        io.reactivex.functions.Consumer<Object> defaultConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action defaultAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The scan emits the seed from CacheDirCallable(0) before any click, then one count per
        // click, for example 2 followed by 3 on a non-reset click or 1 on a reset. debounce passes
        // on only the last count after five quiet seconds, on RxJava's computation scheduler.
        new io.reactivex.internal.operators.observable.ObservableDoOnEach(
                new io.reactivex.internal.operators.observable.ObservableDoOnEach(
                        new io.reactivex.internal.operators.observable.ObservableScanSeed(
                                new ObservableMap(cg.RxView.clicks(logoView), networkTestSource),
                                new CacheDirCallable(0), new AboutRetryFunction(this)),
                        new AboutActionConsumer(this, 0), defaultConsumer, defaultAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                        .debounce(5L, TimeUnit.SECONDS),
                new AboutActionConsumer(this, 1), defaultConsumer, defaultAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                .subscribe();
        // Each tap on the service-terms link goes to AboutActionConsumer code 2; the
        // privacy-policy link below uses code 3 in the same way.
        new io.reactivex.internal.operators.observable.ObservableDoOnEach(
                cg.RxView.clicks(findViewById(R.id.about_service_terms)),
                new AboutActionConsumer(this, 2), defaultConsumer, defaultAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                .subscribe();
        new io.reactivex.internal.operators.observable.ObservableDoOnEach(
                cg.RxView.clicks(findViewById(R.id.about_privacy_policy)),
                new AboutActionConsumer(this, 3), defaultConsumer, defaultAction, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                .subscribe();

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

}
