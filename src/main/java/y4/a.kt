package y4

/** The parameters of acknowledging a purchase: a is the purchase's token. */
class a(@Suppress("UNUSED_PARAMETER") unused: Int) {
    @JvmField
    var a: String? = null
}
