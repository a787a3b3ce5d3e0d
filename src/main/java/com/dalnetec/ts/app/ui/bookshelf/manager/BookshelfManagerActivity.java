/*
 * Fills the activity's content area with a BookshelfManagerFragment. The int "type" extra from the
 * launching intent is passed on as the fragment's "type" argument, with -1 when the extra is
 * absent. The Up button leads to the normal back behaviour.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import auth.FragmentTransactions;

import com.dalnetec.ts.app.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BookshelfManagerActivity extends BaseActivity {

  public static final int DEFAULT_TYPE = 0;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = FragmentTransactions.beginTransaction(manager, manager);
    final int type = getIntent().getIntExtra("type", -1);
    BookshelfManagerFragment fragment = new BookshelfManagerFragment();
    Bundle b = new Bundle();
    b.putInt("type", type);
    fragment.setArguments(b);
    // replace clears whatever is already in the content container, so a fragment restored after
    // recreation is swapped for a fresh one.
    transaction.replace(android.R.id.content, fragment, BookshelfManagerFragment.class.getSimpleName());
    transaction.commit();
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    SensorsDataAutoTrackHelper.trackMenuItem(this, item);
    // Returning true for every item means no menu selection falls through to the base class.
    return true;
  }
}
