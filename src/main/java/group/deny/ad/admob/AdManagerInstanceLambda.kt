package group.deny.ad.admob

/**
 * Creates the shared [AdManager] instance.
 */
object AdManagerInstanceLambda : () -> AdManager {
    override fun invoke(): AdManager {
        // Every call builds a new AdManager, so any sharing is up to the caller.
        return AdManager()
    }
}
