package reader

import android.text.method.KeyListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

/**
 * The emoji side of an edit text. No emoji font is loaded here, so text is handled as typed:
 * listeners and connections are used as they are, and enabled only records the setting.
 */
class ReaderLauncher(@JvmField val editText: EditText) {
    @JvmField
    var enabled: Boolean = true

    fun wrapKeyListener(listener: KeyListener?): KeyListener? = listener

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun wrapInputConnection(connection: InputConnection, info: EditorInfo): InputConnection = connection
}
