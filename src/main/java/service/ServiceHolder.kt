package service

/** A service and the client it sends its calls with. */
class ServiceHolder(@JvmField val client: Any?)
