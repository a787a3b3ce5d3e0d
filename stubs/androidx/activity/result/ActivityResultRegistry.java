// Stand-in for androidx.activity.result.ActivityResultRegistry (AndroidX activity): keeps the registered launches of one activity by request code and delivers their results.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import java.util.HashMap;
import java.util.Map;

public class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE = 0x00010000;
    private final Activity mActivity;
    private final Map<Integer, Entry<?, ?>> mEntries = new HashMap<>();
    /**
     * Request codes count up by one from INITIAL_REQUEST_CODE, one per register call, whereas
     * AndroidX picks a random code at or above it for each new key; register here takes no key and
     * no lifecycle owner.
     */
    private int mNextRequestCode = INITIAL_REQUEST_CODE;

    public ActivityResultRegistry(Activity activity) {
        mActivity = activity;
    }

    public <I, O> ActivityResultLauncher<I> register(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        int requestCode = mNextRequestCode++;
        Entry<I, O> entry = new Entry<>(contract, callback);
        mEntries.put(requestCode, entry);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, android.app.ActivityOptions options) {
                ActivityResultContract.SynchronousResult<O> sync = contract.getSynchronousResult(mActivity, input);
                if (sync != null) {
                    // An answer known at once reaches the callback inside launch, before launch
                    // returns; ComponentActivity's registry posts it to the main thread, so there
                    // it arrives later.
                    callback.onActivityResult(sync.getValue());
                    return;
                }
                Intent intent = contract.createIntent(mActivity, input);
                if (ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    String[] permissions = intent.getStringArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS);
                    mActivity.requestPermissions(permissions, requestCode);
                } else {
                    mActivity.startActivityForResult(intent, requestCode, options != null ? options.toBundle() : null);
                }
            }

            @Override
            public void unregister() {
                mEntries.remove(requestCode);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    /** Delivers an activity result; false when the request code is not one of this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Entry<?, ?> entry = mEntries.get(requestCode);
        // Nothing is kept for later here, so a code with no entry gives false and its result is
        // dropped; AndroidX can hold a result that arrives before its callback is registered and
        // deliver it then.
        if (entry == null) {
            return false;
        }
        entry.deliver(resultCode, data);
        return true;
    }

    /** Delivers a permission request's answer as the result intent the permission contracts parse. */
    public boolean dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!mEntries.containsKey(requestCode)) {
            return false;
        }
        Intent data = new Intent()
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        return dispatchResult(requestCode, Activity.RESULT_OK, data);
    }

    private static final class Entry<I, O> {
        final ActivityResultContract<I, O> mContract;
        final ActivityResultCallback<O> mCallback;

        Entry(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            mContract = contract;
            mCallback = callback;
        }

        void deliver(int resultCode, Intent data) {
            mCallback.onActivityResult(mContract.parseResult(resultCode, data));
        }
    }

}
