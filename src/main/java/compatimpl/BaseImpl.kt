package compatimpl

/** The way of the oldest platforms, used below API 28. */
open class BaseImpl
