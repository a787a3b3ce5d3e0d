// Stand-in for the Google Analytics for Firebase consent parcel (not served as a jar).
package com.google.android.gms.measurement.internal

import android.os.Bundle

/** The consent settings of an app, as a bundle (empty when none are stored). */
class zzal(bundle: Bundle?) {
    @JvmField
    val a: Bundle = bundle ?: Bundle()
}
