package analytics;

import android.os.Bundle;

/**
 * Records an app exception as an analytics event.
 */
public interface AppExceptionEventLogger {
    void logAppExceptionEvent(Bundle bundle);
}
