package com.airbnb.epoxy

import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.util.AppSettings
import elritix.io.component.widget.RadioGroupLayout
import group.deny.app.reader.PageControllerView2
import group.deny.app.reader.ReaderChapterListener
import group.deny.reader.config.OptionConfig

/**
 * The reader's format menu choices: kind 0 the page-turn animation, 1 the line spacing, 2 the
 * language. The checked radio's position in its group picks the option.
 */
class d0_2(private val view: PageControllerView2, private val kind: Int) : RadioGroupLayout.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroupLayout?, checkedId: Int) {
        if (group == null) return
        val index = (0 until group.childCount).firstOrNull { group.getChildAt(it).id == checkedId } ?: return
        val options = view.settingBuilder
        when (kind) {
            0 -> {
                val animation = FlipAnimation.values().getOrNull(index) ?: return
                AppSettings.setFlipAnimation(animation)
                (view.callback as? ReaderChapterListener)?.activity?.mPageView?.setAnimatorRender(animation)
            }
            1 -> {
                if (options == null) return
                // The controller reads the spacing back in dp: up to 6, up to 12, above 12. A
                // spacing already in the chosen range (as when the controller shows the saved
                // one) is kept.
                val density = view.resources.displayMetrics.density
                val current = (options.lineSpaceExtra / density + 0.5f).toInt()
                val range = if (current <= 6) 0 else if (current > 12) 2 else 1
                if (range == index) return
                val dp = when (index) {
                    0 -> 4
                    1 -> 9
                    else -> 15
                }
                options.lineSpaceExtra = (dp * density + 0.5f).toInt()
                options.dispatchChanges()
            }
            else -> {
                if (options == null) return
                options.setLanguage(if (index == 1) OptionConfig.LANG.ZH_TW else OptionConfig.LANG.ZH_CN)
                options.dispatchChanges()
            }
        }
    }
}
