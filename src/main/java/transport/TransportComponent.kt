package transport

/** The event transport's runtime, which the transports it creates send through. */
interface TransportComponent
