package registry

/** One registered decoder: the data class it reads and the resource class it produces. */
class RegistryEntry(@JvmField val dataClass: Class<*>, @JvmField val resourceClass: Class<*>)
