// Stand-in for SensorsData's exposure settings: area rate, stay time and repeat flag, kept as given.
package com.sensorsdata.analytics.android.sdk.core.business.exposure;

public class SAExposureConfig {
    private final float areaRate;
    private final double stayDuration;
    private final boolean repeated;

    public SAExposureConfig(float areaRate, double stayDuration, boolean repeated) {
        this.areaRate = areaRate;
        this.stayDuration = stayDuration;
        this.repeated = repeated;
    }

    public float getAreaRate() {
        return areaRate;
    }

    public double getStayDuration() {
        return stayDuration;
    }

    public boolean isRepeated() {
        return repeated;
    }
}
