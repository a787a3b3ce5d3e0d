/*
 * Receiving end of a load callback that reports to a b_2 listener. W3 decodes an incoming call by
 * code: 1 means success, and 2 means failure with a zze read from the parcel. Success hands over
 * the result object fixed at construction, and failure hands over the value of error.b0().
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.f9_2;

public final class AdLoadCallbackStub extends e9_2 implements ChapterReadyEvent {
    public final com.google.firebase.b_2 listener;
    public final Object result;

    public AdLoadCallbackStub(com.google.firebase.b_2 callback, Object obj) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.listener = callback;
        this.result = obj;
    }

    @Override
    public final boolean W3(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            onLoadSuccess();
        } else if (i != 2) {
            // Unknown codes return false before anything is written to the reply.
            return false;
        } else {
            zze error = (zze)f9_2.a(parcel, zze.CREATOR);
            f9_2.b(parcel);
            onLoadFailure(error);
        }
        // Reached for both known codes, so the no-exception marker is written after the handler
        // has run.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onLoadSuccess() {
        com.google.firebase.b_2 callback = this.listener;
        if (callback != null) {
            Object obj = this.result;
            // Success is silently dropped when no result object was supplied, just as it is when
            // there is no listener.
            if (obj != null) {
                callback.f(obj);
            }
        }
    }

    @Override
    public final void onLoadFailure(zze error) {
        com.google.firebase.b_2 callback = this.listener;
        if (callback != null) {
            callback.e(error.b0());
        }
    }
}
