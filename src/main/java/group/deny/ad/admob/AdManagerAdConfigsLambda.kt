/*
 * Supplies a new, empty mutable map of ad configs on each call.
 */
package group.deny.ad.admob

import app.model.AdConfig

object AdManagerAdConfigsLambda : () -> MutableMap<String, AdConfig> {
    override fun invoke(): MutableMap<String, AdConfig> {
        return mutableMapOf()
    }
}
