package com.google.android.gms.internal.ads

/** A part of the ads SDK's image cache; the ad service is not rebuilt here, so it holds nothing. */
class fj_2
