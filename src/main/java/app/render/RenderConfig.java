/*
 * Plain holder of render settings such as size, ratio, timeout, retry count, template id, extras
 * and ad info, with no behavior of its own.
 */
package app.render;

import java.util.Map;

public final class RenderConfig {

    public String name;
    public String templateId;
    public double ratio;

    public boolean enabled;

    public int retryCount;

    public boolean cached;

    public int width;
    public int height;

    public long startTime;
    public int timeout;

    public boolean visible;

    public ResourceLoader resourceLoader;
    public AdInfo adInfo;
    public Map extras;

}
