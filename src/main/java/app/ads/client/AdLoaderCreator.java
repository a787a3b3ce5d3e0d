/*
 * Binder interface for a factory of ad objects. All methods take a ServiceInterface wrapper, ten
 * of them take an int version and eight take a tj_2 adapter creator. The four that return
 * ItemListener managers also take a zzq ad size and an ad unit id. createNativeAdViewDelegate
 * takes a second wrapper, and createInterstitialAdManager takes the wrapper alone.
 */
package app.ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.rf_2;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.tj_2;
import com.google.android.gms.internal.ads.wn;
import com.google.android.gms.internal.ads.yl;

import dynamic.ServiceInterface;

public interface AdLoaderCreator extends IInterface {
    ItemListener createAdManager(ServiceInterface wrapper, zzq adSize, String adUnitId, tj_2 adapterCreator, int version);

    /**
     * Unlike the other three manager factories, this one receives no tj_2 adapter creator.
     */
    ItemListener createBannerAdManager(ServiceInterface wrapper, zzq adSize, String adUnitId, int version);

    ItemListener createInAppAdManager(ServiceInterface wrapper, zzq adSize, String adUnitId, tj_2 adapterCreator, int version);

    ItemListener createNativeAdManager(ServiceInterface wrapper, zzq adSize, String adUnitId, tj_2 adapterCreator, int version);

    AdViewFactory createAdViewFactory(ServiceInterface wrapper, int version);

    RewardedAdLoader createRewardedAdLoader(ServiceInterface wrapper, tj_2 adapterCreator, int version);

    AppOpenAdLoader createAppOpenAd(ServiceInterface wrapper, String adUnitId, tj_2 adapterCreator, int version);

    wn createFullScreenAd(ServiceInterface wrapper, String adUnitId, tj_2 adapterCreator, int version);

    jp createVideoAd(ServiceInterface wrapper, tj_2 adapterCreator, int version);

    sl createRewardedVideoAd(ServiceInterface wrapper, tj_2 adapterCreator, int version);

    rf_2 createNativeAdViewDelegate(ServiceInterface wrapper, ServiceInterface otherWrapper);

    yl createInterstitialAdManager(ServiceInterface wrapper);
}
