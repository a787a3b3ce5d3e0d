package com.dalnetec.ts.app.ui.setting

import android.content.DialogInterface

/**
 * The OK of the settings' clear prompts: runs the clearing they asked about (type 0 the image cache,
 * 1 the cached books and chapters, as ClearCacheTask does it).
 */
class ClearCacheConfirmListener(private val activity: SettingActivity, private val type: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        ClearCacheTask(activity, type).run()
    }
}
