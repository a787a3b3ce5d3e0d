/*
 * A Handler running on the looper of the HandlerThread it is given; every delivered message goes
 * to clearReference, which hands the current referent of pending to m0_2.u, or does nothing while
 * pending is null.
 */
package app.cache.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.android.gms.internal.measurement.m0_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class CleanupHandler extends Handler implements BatchLogLoadedEvent {
    public WeakReference pending;
    public final HandlerThread thread;

    public CleanupHandler(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }

    public final void clearReference(Message msg) {
        Reference ref = this.pending;
        if (ref == null) {
            return;
        }
        m0_2.u(ref.get());
    }

    @Override
    public final void handleMessage(Message msg) {
        clearReference(msg);
    }
}
