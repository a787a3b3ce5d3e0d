/*
 * Runnable that cancels one registered RetryTask by key. It removes the task from its owner's
 * registry while holding the registry lock, then calls cancel once the lock is released.
 */
package app.network.task;

import app.thread.NamedRunnable;
import app.util.KeyHasher;

import java.util.Map;

public final class CancelTask extends NamedRunnable {
    public final TaskManager owner;
    public final String key;
    public final boolean useFirstKey;
    public final boolean useRawKey;

    public CancelTask(TaskManager owner, String key) {
        super("cancel b b S");
        this.owner = owner;
        this.useFirstKey = false;
        this.useRawKey = false;
        this.key = key;
    }

    @Override
    public final void run() {
        RetryTask task = null;
        synchronized (this.owner.tasksByKey) {
            // The only constructor sets both flags false, so lookup always uses the map at index 0
            // and the hashed form of the key.
            Map byCode = (Map) this.owner.tasksByKey.get(this.useFirstKey ? 1 : 0);
            if (byCode != null) {
                task = (RetryTask) byCode.remove(this.useRawKey ? this.key : KeyHasher.hash(this.key));
            }
        }

        if (task != null) {
            task.cancel();
        }
    }
}
