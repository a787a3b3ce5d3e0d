// Stand-in for Boxing's BoxingConfig: what the picker picks (single image, several images or video) and how it previews.
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode {
        SINGLE_IMG,
        MULTI_IMG,
        VIDEO
    }

    public enum ViewMode {
        PREVIEW,
        EDIT,
        PRE_EDIT
    }

    private final Mode mode;
    private final ViewMode viewMode;

    public BoxingConfig(Mode mode, ViewMode viewMode) {
        this.mode = mode;
        this.viewMode = viewMode;
    }

    public Mode getMode() {
        return mode;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }
}
