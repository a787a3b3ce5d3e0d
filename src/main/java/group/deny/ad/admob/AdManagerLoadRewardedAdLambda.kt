/*
 * Predicate for rewarded ad loading that returns the entry's isExpired() flag.
 */
package group.deny.ad.admob

object AdManagerLoadRewardedAdLambda : (AdEntry) -> Boolean {
    override fun invoke(it: AdEntry): Boolean {
        return it.isExpired()
    }
}
