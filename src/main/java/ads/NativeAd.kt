package ads

/** The ads SDK's native ad, under the name the bookstore page gives it. */
typealias NativeAd = com.google.android.gms.ads.nativead.NativeAd
