/*
 * Handles fragment strict-mode violations. reportFragmentReuse wraps a reuse in a
 * FragmentReuseViolation, logs it and resolves the policy. It then calls performPenalty only when
 * the policy enables reuse detection and shouldPenalize returns true.
 */
package app.fragment.strictmode

import android.os.Looper
import android.util.Log
import androidx.appcompat.app.s_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentReuseViolation
import androidx.fragment.app.strictmode.FragmentStrictMode.Flag
import androidx.fragment.app.strictmode.Violation
import kotlin.collections.h0_2

object FragmentStrictMode {
    val DEFAULT_POLICY = FragmentStrictModePolicy.DEFAULT
    /**
     * Climbs from the fragment through each parentFragment until null, and whatever that chain
     * holds, returns DEFAULT_POLICY.
     */
    fun getEffectivePolicy(fragment: Fragment): FragmentStrictModePolicy {
        var parentFragment: Fragment? = fragment
        while (parentFragment != null) {
            if (parentFragment.isAdded) {
                val fragmentManager = parentFragment.parentFragmentManager
            }
            parentFragment = parentFragment.parentFragment
        }
        return DEFAULT_POLICY
    }

    fun performPenalty(policy: FragmentStrictModePolicy, violation: Violation) {
        val fragment = violation.fragment
        val className = fragment.javaClass.name
        policy.flags.contains(Flag.PENALTY_LOG)
        if (policy.flags.contains(Flag.PENALTY_DEATH)) {
            val runnable = s_2(className, 3, violation)
            // An unadded fragment runs the runnable inline; an added one runs inline only when the
            // current looper is that of parentFragmentManager.w.c, else it is posted there.
            val runOnHostThread = if (fragment.isAdded) {
                Looper.myLooper() == fragment.parentFragmentManager.w.c.looper
            } else {
                true
            }
            if (runOnHostThread) {
                runnable.run()
            } else {
                val handler = fragment.parentFragmentManager.w.c
                handler.post(runnable)
            }
        }
    }

    /**
     * Touches the violating fragment only when FragmentManager debug logging is enabled.
     */
    fun logViolation(violation: Violation) {
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            violation.fragment.javaClass
        }
    }

    fun reportFragmentReuse(fragment: Fragment, previousFragmentId: String) {
        val violation = FragmentReuseViolation(fragment, previousFragmentId)
        logViolation(violation)
        val policy = getEffectivePolicy(fragment)
        // Under DEFAULT_POLICY, whose flag set is empty, this test fails and no penalty follows.
        if (policy.flags.contains(Flag.DETECT_FRAGMENT_REUSE)) {
            if (shouldPenalize(
                    policy,
                    fragment.javaClass,
                    FragmentReuseViolation::class.java
                )
            ) {
                performPenalty(policy, violation)
            }
        }
    }

    fun shouldPenalize(
        policy: FragmentStrictModePolicy,
        fragmentClass: Class<*>,
        violationClass: Class<out Violation?>
    ): Boolean {
        // A fragment class with no entry in the map is penalized for every violation type.
        val allowedViolations =
            policy.allowedViolations[fragmentClass.name]
                ?: return true
        // For a violation class deeper than a direct Violation subclass, h0_2.p on its superclass
        // can allow it before its own class is checked.
        if (violationClass.superclass != Violation::class.java && h0_2.p(
                violationClass.superclass,
                allowedViolations
            )
        ) {
            return false
        }
        return !allowedViolations.contains(violationClass)
    }
}
