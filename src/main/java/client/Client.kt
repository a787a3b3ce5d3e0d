package client

/** The HTTP client a service sends its calls with. */
open class Client
