package operations

/** The store's activity operations, as the store home page shows them. */
class ActOperations(@JvmField val operations: List<*> = emptyList<Any>())
