/*
 * When run as an Action, stores one preference change, given by index and enabled, through the
 * owner's BookRepository.
 */
package com.dalnetec.ts.app.ui.setting

import callbacks.Action
import com.elritix.data.BookRepository

class PreferenceUpdateTask(val owner: SettingStateViewModel, val index: Int,
                           val enabled: Boolean) : Action {

    override fun run() {
        (owner.repository as BookRepository).updatePreference(index, enabled)
    }
}
