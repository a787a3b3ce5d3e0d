// Stand-in for the Google Mobile Ads MediaContent: the image or video of a native ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
