// Stand-in for Play services cloud messaging's messenger-compat wrapper (com.google.android.gms.cloudmessaging.zzd): holds the binder of a peer that speaks IMessengerCompat.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

public class zzd {
    private final IBinder binder;

    public zzd(IBinder binder) {
        this.binder = binder;
    }

    public IBinder getBinder() {
        return binder;
    }
}
