package analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the analytics service's connector: no analytics service runs here, so each event is
 * written to the log with its origin and parameters.
 */
public class EventConnectorImpl implements EventConnector {
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Log.i("EventConnector", origin + " " + name + " " + params);
    }
}
