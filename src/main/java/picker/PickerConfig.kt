package picker

import engine.PickerImageEngine

/** The image picker's shared configuration. */
class PickerConfig private constructor() {
    /** Loads the picker's thumbnails; set by the screens that open the picker. */
    var imageEngine: PickerImageEngine? = null

    companion object {
        val instance: PickerConfig by lazy { PickerConfig() }
    }
}
