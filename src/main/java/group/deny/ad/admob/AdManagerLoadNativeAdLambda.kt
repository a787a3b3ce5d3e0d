/*
 * Predicate for native ad loading that returns the entry's isExpired() flag.
 */
package group.deny.ad.admob

object AdManagerLoadNativeAdLambda : (AdEntry) -> Boolean {
    override fun invoke(it: AdEntry): Boolean {
        return it.isExpired()
    }
}
