/*
 * Predicate that returns the given entry's isExpired() result.
 */
package group.deny.ad.admob

object AdManagerConsumeAdByPageLambda : (AdEntry) -> Boolean {
    override fun invoke(it: AdEntry): Boolean {
        return it.isExpired()
    }
}
