package adload;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps how long each ad load took, by ad index, and why a failed one failed.
 */
public class AdLoadTracker {
    public final Latency latency = new Latency();

    /** The recorded loads, in the order they ended. */
    public static final class Latency {
        public final List<Record> records = new ArrayList<>();

        public synchronized void recordLoaded(int index, long millis) {
            records.add(new Record(index, millis, true, null));
        }

        public synchronized void recordFailed(int index, long millis, Object request, Object error, String message) {
            records.add(new Record(index, millis, false, message));
        }
    }

    public static final class Record {
        public final int index;
        public final long millis;
        public final boolean loaded;
        public final String message;

        Record(int index, long millis, boolean loaded, String message) {
            this.index = index;
            this.millis = millis;
            this.loaded = loaded;
            this.message = message;
        }
    }
}
