// Stand-in for the Google Mobile Ads SDK's signal request parcel (not served as a jar).
package com.google.android.gms.internal.ads

/** A request for query signals: ad unit, format, request and extras. */
class zzbzo(@JvmField val a: Any?, @JvmField val b: String?, @JvmField val c: Any?, @JvmField val d: Any?)
