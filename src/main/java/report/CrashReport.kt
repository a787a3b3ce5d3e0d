package report

import java.nio.charset.Charset

/** A crash report, as the fields it is written with. */
class CrashReport(@JvmField val values: Map<String, Any?>) {
    companion object {
        /** The charset of the report's text. */
        @JvmField
        val charset: Charset = Charsets.UTF_8
    }
}
