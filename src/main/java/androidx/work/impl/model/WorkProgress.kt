package androidx.work.impl.model

import androidx.work.Data

/**
 * Work progress updates for the respective work spec.
 *
 */
class WorkProgress(
    /**
     * Work spec identifier.
     */
    @JvmField val workSpecId: String, /**
     * Progress updates, represented as [Data].
     */
    @JvmField val progress: Data
)
