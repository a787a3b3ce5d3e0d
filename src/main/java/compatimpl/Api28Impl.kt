package compatimpl

/** The way of API 28 and above. */
class Api28Impl : BaseImpl()
