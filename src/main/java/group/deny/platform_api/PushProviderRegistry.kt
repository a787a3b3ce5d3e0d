package group.deny.platform_api

/** The push provider registry under the name the push setup uses: its instance is PushProvider. */
object PushProviderRegistry {
    @JvmStatic
    val instance: PushProvider
        get() = PushProvider
}
