package androidx.work.impl.model

/**
 * System id recorded for a work spec generation.
 */
data class SystemIdInfo(
    @JvmField val workSpecId: String,
    @JvmField val generation: Int,
    @JvmField val systemId: Int
)
