package messaging

/** A messaging event to log: its fields by name. */
class MessagingEvent(@JvmField val fields: Map<String, Any?>)
