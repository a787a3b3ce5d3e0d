package crashguard

import java.util.Collections
import java.util.WeakHashMap

/** Keeps a part that threw from being called again: each object that threw is marked. */
object CrashGuard {
    private val crashed = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = synchronized(crashed) { crashed.contains(owner) }

    @JvmStatic
    fun handleThrowable(owner: Any, error: Throwable) {
        synchronized(crashed) { crashed.add(owner) }
    }
}
