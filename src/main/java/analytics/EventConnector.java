package analytics;

import android.os.Bundle;

/**
 * Where the app's own components send analytics events: origin, event name and parameters.
 */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
