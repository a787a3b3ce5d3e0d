/*
 * Client-side SimpleCallback whose invoke passes the parcel from T2 to E3 with code 1, writing no
 * arguments into it.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.d9_2;

public final class SimpleRemoteProxy extends d9_2 implements SimpleCallback {
    public SimpleRemoteProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }

    @Override
    public final void invoke() {
        Parcel data = T2();
        E3(data, 1);
    }
}
