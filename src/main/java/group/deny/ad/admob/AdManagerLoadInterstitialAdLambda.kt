/*
 * Predicate for interstitial loading that returns whether the entry isExpired().
 */
package group.deny.ad.admob

object AdManagerLoadInterstitialAdLambda : (AdEntry) -> Boolean {
    override fun invoke(it: AdEntry): Boolean {
        return it.isExpired()
    }
}
