package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.a0_2
import com.squareup.moshi.x_2

class JsonAdapterRegistry {

    @JvmField
    val activities: MutableList<Any?>

    @JvmField
    var nextIndex: Int = 0

    constructor(i: Int) {
        activities = ArrayList()
        nextIndex = 128
    }

    constructor(routes: ArrayList<Any?>) {
        activities = routes
    }

    constructor() {
        activities = ArrayList()
        nextIndex = 0
    }

    /**
     * Each adapter goes in at nextIndex, which then advances, so adapters keep their order ahead
     * of later entries.
     */
    fun addAdapter(c: Class<*>?, jsonAdapter: JsonAdapter<*>?) {
        @Suppress("UNUSED_VARIABLE")
        val factories = a0_2.d
        if (jsonAdapter == null) {
            throw IllegalArgumentException("jsonAdapter == null")
        }
        val factory = x_2(c, jsonAdapter)
        activities.add(nextIndex++, factory)
    }

    /**
     * True while entries remain at or beyond nextIndex.
     */
    fun hasNext(): Boolean {
        return nextIndex < activities.size
    }

}
