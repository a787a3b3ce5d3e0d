/*
 * Client-side AdListener that sends each ad event across a binder. Each listener method takes a
 * Parcel from T2, writes any argument into it and hands it to E3, inherited from d9_2, with a
 * fixed event code. The codes are 1 requested, 2 and 8 failed to load, 3 impression, 4 opened, 5
 * closed, 6 clicked, 7 loaded and 9 swipe click.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.f9_2;

public final class AdListenerProxy extends d9_2 implements AdListener {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener", 0);
    }

    @Override
    public final void onAdClosed() {
        E3(T2(), 5);
    }

    @Override
    public final void onAdSwipeGestureClicked() {
        E3(T2(), 9);
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        Parcel data = T2();
        // This zze overload uses code 8 and writes the error through f9_2.c. The int overload
        // below uses code 2 with a raw int, so the receiver can tell them apart by code alone.
        f9_2.c(data, error);
        E3(data, 8);
    }

    @Override
    public final void onAdClicked() {
        E3(T2(), 6);
    }

    @Override
    public final void onAdLoaded() {
        E3(T2(), 7);
    }

    @Override
    public final void onAdOpened() {
        E3(T2(), 4);
    }

    @Override
    public final void onAdImpression() {
        E3(T2(), 3);
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        Parcel data = T2();
        data.writeInt(i);
        E3(data, 2);
    }

    @Override
    public final void onAdRequested() {
        E3(T2(), 1);
    }
}
