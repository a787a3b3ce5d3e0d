// Stand-in for timber.log.Timber (Jake Wharton's Timber, served only as an AAR): logs through android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    private static final String TAG = "Timber";

    private Timber() {
    }

    /** Logs an error with its stack trace. */
    public static void e(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }
}
