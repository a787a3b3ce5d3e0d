/*
 * Shows the purchase log screen: it sets up the toolbar's title, back icon and menu with their
 * click listeners, and on first creation adds a PaymentFragment into the container. Menu
 * selections handle the home item by going back, then report the item to the Sensors analytics
 * helper.
 */
package com.dalnetec.ts.app.ui.payment.log;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.dalnetec.ts.app.BaseActivity;
import com.dalnetec.ts.app.R;
import com.dalnetec.ts.app.ui.account.bind.SwitchClickListener;
import com.dalnetec.ts.app.ui.bookshelf.manager.BookshelfManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class PaymentActivity extends BaseActivity {
  public static final int DEFAULT_CODE = 0;

  public Toolbar toolbar;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.purchase_log));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);
    // The navigation and menu listeners get this activity plus the code 18.
    toolbar.setNavigationOnClickListener(new SwitchClickListener(this, 18));
    toolbar.inflateMenu(R.menu.payment);
    toolbar.setOnMenuItemClickListener(new BookshelfManager(this, 18));

    // A new PaymentFragment goes into R.id.container with its simple class name as the tag.
    // This happens only when there is no savedInstanceState.
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      BackStackRecord transaction = new BackStackRecord(fragmentManager);
      transaction.add(R.id.container, new PaymentFragment(), PaymentFragment.class.getSimpleName());
      transaction.commit();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {

    // The home item triggers onBackPressed but still falls through to the superclass and tracking.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }

    // The superclass result is kept and returned after tracking, so analytics does not change what
    // the menu click reports.
    boolean t = super.onOptionsItemSelected(item);
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    return t;
  }
}
