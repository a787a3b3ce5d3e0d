// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat): a FragmentActivity whose action bar is a Toolbar from its layout.
package androidx.appcompat.app;

import android.content.Intent;
import android.view.Menu;
import android.view.Window;
import android.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    public AppCompatActivity() {
        super();
    }

    public AppCompatActivity(int contentLayoutId) {
        super();
    }

    /** Unlike the platform's, this is not marked nullable, so Kotlin callers may take the view as found. */
    @SuppressWarnings("TypeParameterUnusedInFormals")
    @Override
    @androidx.annotation.NonNull
    public <T extends android.view.View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public ActionBar getSupportActionBar() {
        return mActionBar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar == null) {
            mActionBar = null;
            return;
        }
        mActionBar = new ActionBar(this, toolbar);
        mActionBar.populateMenu();
    }

    @Override
    public void invalidateOptionsMenu() {
        if (mActionBar != null) {
            mActionBar.populateMenu();
        } else {
            super.invalidateOptionsMenu();
        }
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return requestWindowFeature(featureId);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mActionBar != null) {
            mActionBar.setWindowTitle(title);
        }
    }

    /** The toolbar's up button: the home item goes to the menu handlers first, then up navigation. */
    void onHomeSelected() {
        Menu menu = new PopupMenu(this, getWindow().getDecorView()).getMenu();
        if (!onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.add(Menu.NONE, android.R.id.home, 0, getTitle()))) {
            onSupportNavigateUp();
        }
    }

    public boolean onSupportNavigateUp() {
        Intent upIntent = getSupportParentActivityIntent();
        if (upIntent != null) {
            navigateUpTo(upIntent);
            return true;
        }
        return false;
    }

    public Intent getSupportParentActivityIntent() {
        return getParentActivityIntent();
    }
}
