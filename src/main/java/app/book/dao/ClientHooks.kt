package app.book.dao

/** The hooks a client config carries; kind tells which set. */
class ClientHooks(val kind: Int)
