// Stand-in for androidx.fragment.app.strictmode.Violation (AndroidX fragment): a breach of fragment strict mode by one fragment.
package androidx.fragment.app.strictmode

import androidx.fragment.app.Fragment

abstract class Violation(val fragment: Fragment, message: String?) : RuntimeException(message)
