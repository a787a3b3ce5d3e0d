package emoji

import android.widget.EditText
import reader.ReaderLauncher

/** Emoji support of an edit text; impl does the work. */
class EmojiHelper(editText: EditText) {
    @JvmField
    val impl: Any = ReaderLauncher(editText)
}
