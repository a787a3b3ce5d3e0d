/*
 * Handles the ad and analytics calls that JsBridge posts to the main thread: kind 0 comes from
 * showAd and kind 1 from logEvent. For kind 1 it turns the params JSON into an ordered
 * name-to-string map. Only for a "purchase" event with a numeric amount and a three-letter
 * currency does it log the purchase with the fragment's source and send a local broadcast naming
 * the fragment as sender. Other event names have no effect here.
 */
package app.webbridge

import analytics.AnalyticsHolder
import android.content.Intent
import androidx.work.impl.model.f_2
import broadcast.LocalBroadcasts

internal class EventTask(
    private val bridge: JsBridge,
    private val first: String,
    private val second: String,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            KIND_SHOW_AD -> {
                bridge.host!!
            }
            KIND_EVENT -> {
                val target = bridge.host!!
                // jsonToBundle yields an empty Bundle for malformed JSON, so such params simply
                // fail the amount check below.
                val map = JsBridge.jsonToBundle(second)
                map.let {
                    // LinkedHashMap keeps the Bundle's key order; a null value is stored as an
                    // empty string.
                    val values = LinkedHashMap<String, String>()
                    for (name in it.keySet()) {
                        val value = it[name]
                        values[name] = value?.toString().orEmpty()
                    }
                    values
                }.let { params ->
                    if (first == "purchase") {
                        // Example: {"amount":"9.99"} gives 9.99f, the currency defaults to USD,
                        // and the purchase is logged; an amount of "abc" gives null and nothing
                        // happens.
                        val amount = params["amount"]?.toFloatOrNull()
                        val currency = params["currency"] ?: "USD"
                        // A currency such as "US" or "EURO" fails the length check and skips both
                        // the logging and the broadcast.
                        if (amount != null && currency.length == 3) {
                            val fragment = target.fragment
                            AnalyticsHolder.logPurchase(
                                amount,
                                currency,
                                fragment.source,
                            )
                            f_2.g(false)
                            LocalBroadcasts
                                .getInstance(fragment.requireContext().applicationContext)
                                .sendBroadcast(
                                    Intent("elritix.intent.action.ACTION_H5_REFRESH")
                                        .putExtra("sender", fragment.hashCode())
                                )
                        }
                    }
                }
            }
        }
    }

    private companion object {
        const val KIND_SHOW_AD = 0
        const val KIND_EVENT = 1
    }
}
