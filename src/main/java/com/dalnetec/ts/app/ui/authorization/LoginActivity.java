/*
 * Hosts the sign-in screen. It sets the toolbar as the action bar with an up arrow and adds
 * SignInFragment to the container on first creation. It closes through onBackPressed when home is
 * tapped or when request 74035 returns RESULT_OK.
 */
package com.dalnetec.ts.app.ui.authorization;

import com.dalnetec.ts.app.BaseActivity;

public class LoginActivity extends BaseActivity {
    public static final int RESULT_NONE = 0;

    public static void start(android.content.Context context) {
        final android.content.Intent launchIntent = new android.content.Intent(context, LoginActivity.class);
        context.startActivity(launchIntent);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.dalnetec.ts.app.R.layout.login_act);
        final androidx.appcompat.widget.Toolbar toolbar = findViewById(com.dalnetec.ts.app.R.id.toolbar);
        this.setSupportActionBar(toolbar);
        final androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // On recreation the FragmentManager restores the fragment it already holds, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            showSigninFragment();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 74035 && resultCode == android.app.Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home tap still falls through to super and to analytics tracking, and super's result
        // is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        final boolean res = super.onOptionsItemSelected(item);
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return res;
    }

    private void showSigninFragment() {
        final androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment is tagged with its class name so it can be looked up by tag.
        transaction.add(com.dalnetec.ts.app.R.id.container, new com.dalnetec.ts.app.ui.authorization.SignInFragment(), SignInFragment.class.getName());
        transaction.commit();
    }
}
