/*
 * Process-wide holder of a lazily created TwitterAuthClient. getInstance builds the single manager
 * with double-checked locking on the class, and getAuthClient creates the client through the Lazy
 * on its first call and returns that same client afterwards.
 */
package group.deny.snsauth.otherlogins;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import group.deny.app.reader.ChapterReportHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TwitterLoginManager {
    public static final ChapterReportHelper Companion = new ChapterReportHelper(4, 0);
    public static volatile TwitterLoginManager instance;
    /**
     * Kotlin's lazy without a mode is synchronized, so concurrent first calls to getAuthClient
     * still create only one client.
     */
    public final Lazy mAuthClient = LazyKt.lazy(TwitterAuthClient::new);

    /** The one manager, made on first use. */
    public static TwitterLoginManager getInstance() {
        TwitterLoginManager manager = instance;
        if (manager == null) {
            synchronized (TwitterLoginManager.class) {
                // The field is read again under the lock because another thread may have set it
                // after the first check; volatile makes that thread's finished object visible
                // here.
                manager = instance;
                if (manager == null) {
                    manager = new TwitterLoginManager();
                    instance = manager;
                }
            }
        }
        return manager;
    }

    public final TwitterAuthClient getAuthClient() {
        return (TwitterAuthClient) this.mAuthClient.getValue();
    }
}
