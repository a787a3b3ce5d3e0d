package com.google.android.gms.internal.measurement

import com.bumptech.glide.load.engine.bitmap_recycle.Poolable

/**
 * Kind 4 groups values under keys, least recently read group first: e puts, d takes a value of a
 * key (marking the key as read), f takes one from the group read longest ago. Kind 3 holds the
 * product type (b) and ids (c) of a product query.
 */
class q4_2(@JvmField val kind: Int) {

    @JvmField
    var b: String? = null

    @JvmField
    var c: List<String>? = null

    private val groups = LinkedHashMap<Any, ArrayList<Any?>>()

    fun e(key: Any, value: Any?) {
        val group = groups[key]
        if (group == null) {
            groups[key] = arrayListOf(value)
        } else {
            // An equal key is already stored, so this one goes back to its pool.
            (key as? Poolable)?.offer()
            group.add(value)
        }
    }

    fun d(key: Any): Any? {
        val storedKey = groups.keys.firstOrNull { it == key } ?: key
        var group = groups.remove(key)
        if (group == null) {
            group = ArrayList()
        } else if (storedKey !== key) {
            (key as? Poolable)?.offer()
        }
        // Re-inserted last: the group read most recently.
        groups[storedKey] = group
        return if (group.isEmpty()) null else group.removeAt(group.size - 1)
    }

    fun f(): Any? {
        val iterator = groups.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.isNotEmpty()) return entry.value.removeAt(entry.value.size - 1)
            iterator.remove()
            (entry.key as? Poolable)?.offer()
        }
        return null
    }
}
