package com.evbetor.app.common.config

/**
 * How the reader turns a page. The order is the order of the setting's dialog items and of the
 * page controller's children, so it must not change.
 */
enum class FlipAnimation {
    OVERLAY,
    TRANSLATION,
    TRANSLATION_VERTICAL,
}
