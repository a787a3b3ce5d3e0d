/*
 * Local receiver for paid-event calls whose handlers do nothing with the data they get.
 * asInterface returns null for a null binder. Otherwise it returns the same-process
 * OnPaidEventListener when the binder holds one, or a new OnPaidEventListenerProxy wrapped around
 * the binder.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.f9_2;

public final class OnPaidEventListenerStub extends e9_2 implements OnPaidEventListener {
    public OnPaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    public static OnPaidEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        return queryLocalInterface instanceof OnPaidEventListener ? (OnPaidEventListener) queryLocalInterface : new OnPaidEventListenerProxy(iBinder);
    }

    @Override
    public final boolean W3(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 reads a zzs from the request and replies with just the no-exception marker. Code
        // 2 replies with the marker followed by the int 1. Any other code returns false without
        // writing a reply.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            {
                ClassLoader classLoader = f9_2.a;
                parcel2.writeInt(1);
            }
        } else {
            zzs adValue = (zzs)f9_2.a(parcel, zzs.CREATOR);
            f9_2.b(parcel);
            parcel2.writeNoException();
        }
        return true;
    }

    @Override
    public final boolean isLocal() {
        // Returns a constant true, regardless of how the object was obtained.
        return true;
    }

    @Override
    public final void onPaidEvent(zzs adValue) {
    }
}
