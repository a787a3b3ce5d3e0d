// Stand-in for androidx.fragment.app.strictmode.FragmentReuseViolation (AndroidX fragment): a fragment instance added again after being removed.
package androidx.fragment.app.strictmode

import androidx.fragment.app.Fragment

class FragmentReuseViolation(fragment: Fragment, val previousFragmentId: String) :
    Violation(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
