package group.deny.reader.config

import android.content.res.Resources
import java.util.Locale

/** The locale the reader's defaults follow. */
object LocaleHelper {
    /** The first locale of the system configuration. */
    @JvmStatic
    fun current(): Locale = Resources.getSystem().configuration.locales.get(0)
}
