/*
 * Collects Moshi adapter factories in an ordered list and builds a Moshi from them. addAdapter
 * inserts at nextIndex and advances it, so newly added factories keep their order but come before
 * any entries already in a list passed to the constructor.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.newAdapterFactory

class JsonAdapterRegistry {

    @JvmField
    val activities: MutableList<Any?>

    @JvmField
    var nextIndex: Int = 0

    constructor(i: Int) {
        activities = ArrayList()
        nextIndex = 0
    }

    constructor(routes: ArrayList<Any?>) {
        activities = routes
    }

    constructor() {
        activities = ArrayList()
        nextIndex = 0
    }

    fun addAdapter(c: Class<*>?, jsonAdapter: JsonAdapter<*>?) {
        if (jsonAdapter == null) {
            throw IllegalArgumentException("jsonAdapter == null")
        }
        val factory = newAdapterFactory(c, jsonAdapter)
        activities.add(nextIndex++, factory)
    }

    fun hasNext(): Boolean {
        return nextIndex < activities.size
    }

    /** The Moshi that uses these factories, in order, before its built-in ones. */
    fun build(): Moshi {
        val builder = Moshi.Builder()
        for (factory in activities) {
            // Each entry is cast to JsonAdapter.Factory, so a list given to the constructor must
            // hold only factories.
            builder.add(factory as JsonAdapter.Factory)
        }
        return builder.build()
    }

}
