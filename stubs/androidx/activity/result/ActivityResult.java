// Stand-in for androidx.activity.result.ActivityResult (AndroidX activity): the result code and data an activity returned.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    private final int mResultCode;
    private final Intent mData;

    public ActivityResult(int resultCode, Intent data) {
        mResultCode = resultCode;
        mData = data;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + mResultCode + ", data=" + mData + '}';
    }

    /** The result code, under the short name the app's code uses. */
    public int getA() {
        return mResultCode;
    }
    /** The returned data, under the short name the app's code uses. */
    public Intent getB() {
        return mData;
    }
}
