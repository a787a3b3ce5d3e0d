// Stand-in for SensorsData's exposure callback.
package com.sensorsdata.analytics.android.sdk.core.business.exposure;

import android.view.View;

public interface SAExposureListener {
    boolean shouldExposure(View view, SAExposureData exposureData);

    void didExposure(View view, SAExposureData exposureData);
}
