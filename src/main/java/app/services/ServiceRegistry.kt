package app.services

import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of objects keyed by their class.
 */
object ServiceRegistry {

    /**
     * Map from class to the object registered for it.
     */
    val services: ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap()


    /**
     * Registering a class again replaces its earlier object.
     */
    fun register(clazz: Class<*>, obj: Any) {
        services[clazz] = obj
    }
}
