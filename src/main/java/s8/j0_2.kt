package s8

/** Holds the ads SDK's shared helpers. */
object j0_2 {
    @JvmField
    val k = f0_2()
}
