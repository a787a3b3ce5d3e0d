/*
 * Receiving end of full-screen ad events that routes them into an AdmobCallback. W3 maps codes 1
 * to 5 onto the handlers, writes a no-exception reply for each, and returns false for any other
 * code. Failure and dismissal go through the FullScreenListener interface. The shown and
 * impression events instead cast the listener back to AdmobCallback and branch on its kind field
 * to reach its payload and host. Clicks are acknowledged but otherwise ignored.
 */
package app.ads.client;

import android.os.Parcel;

import ads.FullScreenListener;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.f9_2;
import com.google.android.gms.internal.ads.nt;

import group.deny.ad.admob.AdDelegateFragment;
import group.deny.ad.admob.AdmobCallback;
import group.deny.ad.admob.AdmobListener;

import java.util.ArrayList;

import mediation.MediationCallback;

public final class FullScreenContentCallbackStub extends e9_2 implements FullScreenContentCallback {
    /**
     * Declared as a FullScreenListener, but the constructor accepts only an AdmobCallback and the
     * field is final. The field is therefore either an AdmobCallback, which the casts below rely
     * on, or null.
     */
    public final FullScreenListener listener;

    public FullScreenContentCallbackStub(AdmobCallback callback) {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.listener = callback;
    }

    @Override
    public final boolean W3(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            zze error = (zze)f9_2.a(parcel, zze.CREATOR);
            f9_2.b(parcel);
            onAdFailedToShowFullScreenContent(error);
        } else if (i == 2) {
            onAdShowedFullScreenContent();
        } else if (i == 3) {
            onAdDismissedFullScreenContent();
        } else if (i == 4) {
            onAdClicked();
        } else if (i != 5) {
            return false;
        } else {
            onAdImpression();
        }
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(zze error) {
        FullScreenListener fullScreenListener = this.listener;
        if (fullScreenListener != null) {
            // The listener receives only the value of error.c(), not the zze itself.
            fullScreenListener.onFailedToShow(error.c());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        FullScreenListener fullScreenListener = this.listener;
        if (fullScreenListener != null) {
            AdmobCallback callback = (AdmobCallback) fullScreenListener;
            // Only kind 2 reacts: its payload is cast to MediationCallback and then to nt, and x()
            // is called on it. Kinds 0, 1 and any other value do nothing when the ad is shown.
            switch (callback.kind) {
                case 2:
                    ((nt) (MediationCallback) callback.payload).x();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        FullScreenListener fullScreenListener = this.listener;
        if (fullScreenListener != null) {
            fullScreenListener.onDismissed();
        }
    }

    @Override
    public final void onAdImpression() {
        FullScreenListener fullScreenListener = this.listener;
        if (fullScreenListener != null) {
            AdmobCallback callback = (AdmobCallback) fullScreenListener;
            int kind = callback.kind;
            Object payload = callback.payload;
            Object host = callback.host;
            // Kinds 0 and 1 behave the same way. The host must be an AdDelegateFragment and the
            // payload a String placement, and each AdmobListener in fragment.listeners gets
            // onImpression with that placement. A host or payload of another type throws
            // ClassCastException. Kind 2 and any other kind are ignored.
            switch (kind) {
                case 0:
                    {
                        AdDelegateFragment fragment = (AdDelegateFragment) host;
                        String placement = (String) payload;
                        // Listeners must not add or remove entries in fragment.listeners during
                        // onImpression, because this ArrayList iteration would then throw
                        // ConcurrentModificationException.
                        for (AdmobListener adListener : (ArrayList<AdmobListener>) fragment.listeners) {
                            adListener.onImpression(placement);
                        }
                        break;
                    }
                case 1:
                    {
                        AdDelegateFragment fragment = (AdDelegateFragment) host;
                        String placement = (String) payload;
                        for (AdmobListener adListener : (ArrayList<AdmobListener>) fragment.listeners) {
                            adListener.onImpression(placement);
                        }
                        break;
                    }
                default:
                    break;
            }
        }
    }

    /**
     * W3 accepts and acknowledges code 4, but no callback follows.
     */
    @Override
    public final void onAdClicked() {
    }
}
