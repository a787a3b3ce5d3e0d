package handler

/** The local side of a data store: holds the database source it reads and writes. */
class StoreHolder(@JvmField val holder: Any?)
