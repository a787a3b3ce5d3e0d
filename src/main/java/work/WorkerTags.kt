/*
 * Its companion builds a WorkManager log tag on first load and drops it.
 */
package work

import androidx.work.Logger

/**
 * 约束跟踪 Tag
 */
abstract class WorkerTags {

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            Logger.tagWithPrefix("ConstraintTrkngWrkr")
        }
    }
}
