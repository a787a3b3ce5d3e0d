package app.config

import com.google.android.gms.internal.ads.dd_2
import java.util.concurrent.ConcurrentHashMap

/** The process-wide switches of the ads code; a switch nobody has set reads as its default. */
class ConfigRegistry private constructor() {

    val flags = Flags()

    class Flags {
        private val values = ConcurrentHashMap<String, Any>()

        fun read(flag: dd_2): Any? = values[flag.key] ?: flag.defaultValue
    }

    companion object {
        @JvmField
        val instance = ConfigRegistry()
    }
}
