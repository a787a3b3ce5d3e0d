package tmplsdk

import android.database.sqlite.SQLiteDatabase

/**
 * The ad SDK's template service: its settings (null until the SDK is set up) and the database of
 * stored templates (null until opened). The ad SDK is not rebuilt here, so both stay null.
 */
class TemplateSdk(
    @JvmField val settings: Settings? = null,
    @JvmField val database: SQLiteDatabase? = null
) {

    interface Settings {
        fun getMaxTemplateCount(): Int

        fun newRequest(): Request
    }

    interface Request {
        var url: String?

        fun execute(): Response?
    }

    class Response(@JvmField val isSuccess: Boolean, @JvmField val body: String?)

    companion object {
        @JvmField
        val instance = TemplateSdk()
    }
}
