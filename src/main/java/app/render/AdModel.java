/*
 * Carries the settings and state for one ad render. These include size, ratio, timeout, retry
 * count, extras and the ad info, with a JSON form of the info that is built lazily.
 */
package app.render;

import java.util.Map;

import org.json.JSONObject;

public final class AdModel {
    public ResourceLoader resourceLoader;
    public String name;
    public double ratio;
    public boolean enabled;
    public int retryCount;
    public boolean cached;
    public int width;
    public int height;
    public JSONObject json;
    public String adKey;
    public boolean visible;
    public long startTime;
    public int timeout;
    public AdInfo info;
    public Map extras;

    // Builds the JSON from the ad info on first use.
    public final JSONObject getJson() {
        // While info is null the JSON stays null, so the next call tries again. Once the JSON is
        // built, later changes to info are not reflected.
        if (this.json == null) {
            AdInfo adPlaceInfo = this.info;
            if (adPlaceInfo != null) {
                this.json = adPlaceInfo.toJson();
            }
        }
        return this.json;
    }
}
