// Stand-in for androidx.activity.OnBackPressedCallback (AndroidX activity): handles the back button while enabled.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public abstract class OnBackPressedCallback {
    private boolean mEnabled;
    final List<Runnable> mCancellables = new ArrayList<>();

    public OnBackPressedCallback(boolean enabled) {
        mEnabled = enabled;
    }

    public final void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public final boolean isEnabled() {
        return mEnabled;
    }

    public final void remove() {
        for (Runnable cancellable : new ArrayList<>(mCancellables)) {
            cancellable.run();
        }
        mCancellables.clear();
    }

    public abstract void handleOnBackPressed();
}
