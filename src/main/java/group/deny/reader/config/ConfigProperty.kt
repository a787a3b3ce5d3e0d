package group.deny.reader.config

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A delegated option that runs onChanged after every assignment.
 */
class ConfigProperty<T>(initialValue: T, private val onChanged: () -> Unit) : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        onChanged()
    }
}
