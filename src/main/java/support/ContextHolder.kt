package support

import android.content.Context

/**
 * Holds the context that a holder built by androidx.work.impl.model.f_2 works with.
 */
class ContextHolder(@JvmField val context: Context)
