/*
 * Binder interface for full-screen ad events: a failure to show carrying a zze error, plus shown,
 * dismissed, impression and click notifications.
 */
package app.ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface FullScreenContentCallback extends IInterface {
    void onAdFailedToShowFullScreenContent(zze error);
    void onAdShowedFullScreenContent();
    void onAdDismissedFullScreenContent();
    void onAdImpression();
    void onAdClicked();
}
