/*
 * Client-side proxy that fetches two values over a binder. Each getter passes a parcel from T2 to
 * v3 with a code (2 for the adapter creator, 1 for the SDK version), reads one value from the
 * reply, recycles the reply and returns the value.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.sj_2;
import com.google.android.gms.internal.ads.tj_2;

public final class AdapterCreatorProxy
extends d9_2 implements SdkInfoProvider {
    @Override
    public final tj_2 getAdapterCreator() {
        Parcel reply = v3(T2(), 2);
        // The reply carries a strong binder, which sj_2.X3 turns into a tj_2; the reply is
        // recycled after that read.
        tj_2 adapterCreator = sj_2.X3(reply.readStrongBinder());
        reply.recycle();
        return adapterCreator;
    }

    @Override
    public final zzen getLiteSdkVersion() {
        Parcel reply = v3(T2(), 1);
        zzen sdkVersion = (zzen)f9_2.a(reply, zzen.CREATOR);
        reply.recycle();
        return sdkVersion;
    }

    public AdapterCreatorProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
