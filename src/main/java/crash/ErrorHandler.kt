package crash

import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps the objects whose work has thrown, so callers skip them from then on instead of failing
 * again.
 */
object ErrorHandler {
    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(obj: Any?): Boolean = obj != null && synchronized(crashingObjects) {
        crashingObjects.contains(obj)
    }

    @JvmStatic
    fun handleThrowable(obj: Any?, throwable: Throwable) {
        if (obj != null) {
            synchronized(crashingObjects) {
                crashingObjects.add(obj)
            }
        }
    }
}
