/*
 * Predicate for banner loading that returns the entry's isExpired() result.
 */
package group.deny.ad.admob

object AdManagerLoadBannerAdLambda : (AdEntry) -> Boolean {
    override fun invoke(it: AdEntry): Boolean {
        return it.isExpired()
    }
}
