package group.deny.app.reader

import kotlin.jvm.functions.Function0
import property.ValueProperty

/**
 * mode records the constructor used: 1 means value holds the block, 0 means it holds the activity.
 */
class ReaderBlockTask : ValueProperty {
    val mode: Int
    val value: Any?

    constructor(block: Function0<*>, initialValue: Any?) : super(initialValue) {
        mode = 1
        value = block
    }

    constructor(initialValue: Boolean?, activity: ReaderActivity) : super(initialValue) {
        mode = 0
        value = activity
    }
}
