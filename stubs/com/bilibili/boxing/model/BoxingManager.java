// Stand-in for Boxing's BoxingManager: holds the picker's current configuration (set by whoever opens the picker).
package com.bilibili.boxing.model;

import com.bilibili.boxing.model.config.BoxingConfig;

public class BoxingManager {
    private static final BoxingManager INSTANCE = new BoxingManager();

    private BoxingConfig boxingConfig = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG, BoxingConfig.ViewMode.PREVIEW);

    public static BoxingManager getInstance() {
        return INSTANCE;
    }

    public BoxingConfig getBoxingConfig() {
        return boxingConfig;
    }

    public void setBoxingConfig(BoxingConfig config) {
        boxingConfig = config;
    }
}
