/*
 * A property delegate that holds either a block (mode 1) or an Activity (mode 0) in value. Only
 * mode 1 reacts to an assignment; the Activity form just stores the activity.
 */
package group.deny.app.reader

import android.app.Activity
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ReaderBlockTask<T> : ObservableProperty<T> {
    val mode: Int
    val value: Any?

    constructor(block: () -> Unit, initialValue: T) : super(initialValue) {
        mode = 1
        value = block
    }

    constructor(initialValue: T, activity: Activity) : super(initialValue) {
        mode = 0
        value = activity
    }

    /** A block-held task runs its block after each assignment. */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        if (mode == 1) {
            (value as () -> Unit).invoke()
        }
    }
}
