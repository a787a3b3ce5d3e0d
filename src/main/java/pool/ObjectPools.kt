package pool

import androidx.core.util.c_2
import app.book.dao.DataHolder

/** Pools that hand out objects made by a factory and take them back, safe across threads. */
object ObjectPools {
    /** Keeps at most size objects handed back; g() makes a new one through factory when none is kept. */
    @JvmStatic
    fun create(size: Int, factory: Factory): c_2 = DataHolder(factory, Resetter { }, SynchronizedPool(size))

    /** Holds up to size objects; b refuses one already held or once full. */
    private class SynchronizedPool(size: Int) : c_2 {
        private val pool = arrayOfNulls<Any>(size)
        private var count = 0

        @Synchronized
        override fun g(): Any? {
            if (count == 0) return null
            count--
            val instance = pool[count]
            pool[count] = null
            return instance
        }

        @Synchronized
        override fun b(instance: Any): Boolean {
            for (i in 0 until count) {
                if (pool[i] === instance) throw IllegalStateException("Already in the pool!")
            }
            if (count == pool.size) return false
            pool[count++] = instance
            return true
        }
    }
}
