package group.deny.ad.admob

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import java.util.ArrayList

/**
 * Lazily finds or creates one AdDelegateFragment under the tag "AdDelegateFragment", in an
 * activity's supportFragmentManager (kind 0) or a fragment's childFragmentManager (kind 1).
 * Reading value returns the fragment field when it is set. Otherwise, under a lock on this object,
 * it reuses a tagged fragment already in the manager, or builds one from initializer and commits
 * it.
 */
class LazyAdDelegate: Lazy<AdDelegateFragment> {
    private val kind: Int

    private val host: Any
    private val initializer: () -> ArrayList<String>

    /**
     * Set only to a fragment found in the manager under the tag; volatile so the write is seen by
     * other threads.
     */
    @Volatile
    private var cachedFragment: AdDelegateFragment? = null
    /**
     * Holds the found or newly created fragment; once non-null, resolveFragment returns it with no
     * lock and no search.
     */
    private var fragment: AdDelegateFragment? = null

    private fun resolveFragment(): AdDelegateFragment {
        when (kind) {
            0 -> {
                fragment?.let { return it }
                synchronized(this) {
                    var result = cachedFragment
                    val fm = (host as AppCompatActivity).supportFragmentManager

                    // A fragment already in the manager under the tag is adopted, so a second one
                    // is never added and initializer does not run.
                    if (fragment == null) {
                        val existing = fm.findFragmentByTag("AdDelegateFragment")
                        if (existing is AdDelegateFragment) {
                            fragment = existing
                            cachedFragment = existing
                            return existing
                        }
                        fragment = newAdDelegate(initializer())
                        // commit schedules the add asynchronously, so findFragmentByTag may not
                        // see this fragment until the transaction executes.
                        fm.commit {
                            add(fragment!!, "AdDelegateFragment")
                        }
                        result = fragment
                    } else if (result == null) {
                        fm.findFragmentByTag("AdDelegateFragment").let {
                            if (it != null && it is AdDelegateFragment) {
                                cachedFragment = it
                                result = cachedFragment
                            } else {
                                fm.commit {
                                    add(fragment!!, "AdDelegateFragment")
                                }
                                result = fragment
                            }
                        }
                    }
                    return result!!
                }
            }
            else -> {
                // Same steps as the activity branch, but against the host fragment's
                // childFragmentManager, so the delegate is tied to that fragment.
                fragment?.let { return it }
                synchronized(this) {
                    var result = cachedFragment
                    val fm = (host as Fragment).childFragmentManager

                    if (fragment == null) {
                        val existing = fm.findFragmentByTag("AdDelegateFragment")
                        if (existing is AdDelegateFragment) {
                            fragment = existing
                            cachedFragment = existing
                            return existing
                        }
                        fragment = newAdDelegate(initializer())
                        fm.commit {
                            add(fragment!!, "AdDelegateFragment")
                        }
                        result = fragment
                    } else if (result == null) {
                        fm.findFragmentByTag("AdDelegateFragment").let {
                            if (it != null && it is AdDelegateFragment) {
                                cachedFragment = it
                                result = cachedFragment
                            } else {
                                fm.commit {
                                    add(fragment!!, "AdDelegateFragment")
                                }
                                result = fragment
                            }
                        }
                    }
                    return result!!
                }
            }
        }
    }

    override val value: AdDelegateFragment get() = resolveFragment()

    /**
     * True once either field holds a fragment; a newly created fragment sets only fragment, which
     * is enough.
     */
    override fun isInitialized() = !(fragment == null && cachedFragment == null)

    constructor(host: AppCompatActivity, initializer: () -> ArrayList<String>) {
        this.kind = 0
        this.host = host
        this.initializer = initializer
    }
    constructor(initializer: () -> ArrayList<String>, host: Fragment) {
        this.kind = 1
        this.host = host
        this.initializer = initializer
    }
}
