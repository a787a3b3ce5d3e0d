package com.evbetor.app.common.config

/**
 * How the reader turns a page. The order is the order of the setting's dialog items and of the
 * page controller's children, so it must not change.
 */
enum class FlipAnimation(
    /** The mode's name, as the setting shows it. */
    val desc: String
) {
    OVERLAY("Overlay"),
    TRANSLATION("Slide"),
    TRANSLATION_VERTICAL("Vertical scroll"),
}
