package group.deny.ad.admob

/**
 * Load status of an ad; the AdMob listeners set LOADED or FAILED.
 */
enum class LoadingState {
    NONE, LOADING, LOADED, FAILED
}
