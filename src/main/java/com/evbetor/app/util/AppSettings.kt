package com.evbetor.app.util

import android.content.SharedPreferences
import com.evbetor.app.common.config.FlipAnimation

/** The reader's settings, kept in the app preferences: among them how the reader turns a page. */
object AppSettings {
    @JvmStatic
    val mPreferences: SharedPreferences
        get() = AppPreferences.mPreferences

    /** The page-turn animation chosen in the settings; overlay until one is chosen. */
    @JvmStatic
    fun flipAnimation(): FlipAnimation =
        FlipAnimation.values().getOrElse(mPreferences.getInt("flip_animation", 0)) { FlipAnimation.OVERLAY }

    @JvmStatic
    fun setFlipAnimation(animation: FlipAnimation) {
        mPreferences.edit().putInt("flip_animation", animation.ordinal).apply()
    }
}
