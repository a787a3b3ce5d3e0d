package androidx.work.impl.model

import androidx.work.e_2

/**
 * Work progress updates for the respective work spec.
 *
 */
class WorkProgress(
    /**
     * Work spec identifier.
     */
    @JvmField val workSpecId: String, /**
     * Progress updates, represented as [e_2].
     */
    @JvmField val progress: e_2
)
