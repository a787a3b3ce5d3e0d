/*
 * Hosts the subscription-record screen. It sets up a toolbar with an up arrow and a title, and
 * adds a SubscribeRecordFragment to the container on first creation. The up arrow acts like the
 * back key, and every selected menu item is then passed to the analytics tracker.
 */
package com.dalnetec.ts.app.ui.accountcenter.record.subscribe;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dalnetec.ts.app.BaseActivity;
import com.dalnetec.ts.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SubscribeRecordActivity extends BaseActivity {

  public static final int DEFAULT_TYPE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_cost);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(R.string.subscribe_log);

    // Adds the fragment only on first creation; after a recreation the fragment manager restores
    // the existing one, so adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, new SubscribeRecordFragment(), "com.dalnetec.ts.app.ui.accountcenter.record.subscribe.q")
          .commitNowAllowingStateLoss();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow reports android.R.id.home. The item still goes on to the superclass and
    // the tracker below.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    boolean handled = super.onOptionsItemSelected(item);
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    return handled;
  }
}
