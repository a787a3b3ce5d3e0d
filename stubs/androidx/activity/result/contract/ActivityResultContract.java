// Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX activity): how an input becomes an intent and a returned intent becomes an output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);

    public SynchronousResult<O> getSynchronousResult(Context context, I input) {
        return null;
    }

    /** An output known without starting anything. */
    public static final class SynchronousResult<T> {
        private final T mValue;

        public SynchronousResult(T value) {
            mValue = value;
        }

        public T getValue() {
            return mValue;
        }
    }
}
