/*
 * Client-side FullScreenContentCallback that sends each event as a parcel to E3. The codes match
 * the dispatch in FullScreenContentCallbackStub.W3: 1 failed to show, 2 shown, 3 dismissed, 4
 * clicked and 5 impression.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.f9_2;

public final class FullScreenContentCallbackProxy extends d9_2 implements FullScreenContentCallback {
    public FullScreenContentCallbackProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(zze error) {
        Parcel data = T2();
        f9_2.c(data, error);
        E3(data, 1);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        E3(T2(), 2);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        E3(T2(), 3);
    }

    @Override
    public final void onAdImpression() {
        // Uses code 5, not 4, even though impression is declared before click in the interface;
        // the stub's dispatch depends on this pairing.
        E3(T2(), 5);
    }

    @Override
    public final void onAdClicked() {
        E3(T2(), 4);
    }
}
