package warmup

/**
 * Whether the browser warm-up for LINE sign-in has been started in this process; it starts once.
 */
object BrowserWarmup {
    @JvmField
    var started: Boolean = false
}
