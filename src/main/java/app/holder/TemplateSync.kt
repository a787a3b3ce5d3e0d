package app.holder

/** Whether the stored templates changed since the ads last read them. */
class TemplateSync private constructor() {
    @Volatile
    var changed: Boolean = false
        private set

    fun setChanged(value: Boolean) {
        changed = value
    }

    companion object {
        private val sync = TemplateSync()

        @JvmStatic
        fun getInstance(): TemplateSync = sync
    }
}
