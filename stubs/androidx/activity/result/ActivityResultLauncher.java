// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX activity): starts a registered contract's request.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class ActivityResultLauncher<I> {
    public void launch(I input) {
        launch(input, null);
    }

    public abstract void launch(I input, android.app.ActivityOptions options);

    public abstract void unregister();

    public abstract ActivityResultContract<I, ?> getContract();
}
