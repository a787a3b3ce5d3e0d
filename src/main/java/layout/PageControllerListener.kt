package layout

import elritix.io.component.widget.RadioGroupLayout

/**
 * The reader's controller overlay: told when the reader is ready, and of each theme picked in its
 * theme group (the group's checked change).
 */
interface PageControllerListener : RadioGroupLayout.OnCheckedChangeListener {
    fun onReaderReady()

    fun onThemeSelected(radioGroupLayout: RadioGroupLayout?, themeId: Int)

    override fun onCheckedChanged(group: RadioGroupLayout?, checkedId: Int) = onThemeSelected(group, checkedId)
}
