/*
 * Binds a remote object under the correlation id provider descriptor and adds nothing beyond what
 * d9_2 provides.
 */
package app.ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.d9_2;

public final class CorrelationIdProviderProxy
extends d9_2 {
    public CorrelationIdProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 0);
    }
}
