/*
 * Relays the two callbacks of r_2 to a target picked at construction: an AdDelegateFragment given
 * a String, or a q_2 argument cast to nt. The fragment constructor takes kind from its caller,
 * while the adapter constructor fixes it at 2.
 */
package group.deny.ad.admob

import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.internal.ads.nt
import l8.r_2
import u8.q_2

class AdCallbackRelay: r_2 {
    private val kind: Int

    private val target: Any
    private val argument: Any

    override fun a() {
        when (kind) {
            0 -> ((target as AdDelegateFragment).notifyAdLoaded((argument as String)))
            1 -> ((target as AdDelegateFragment).notifyAdLoaded((argument as String)))
            else -> ((argument as q_2) as nt).r()
        }
    }
    /**
     * Kinds 0 and 1 pass the string to notifyAdLoaded just as a() does; any other kind ignores the
     * error.
     */
    override fun b(error: l8.a) {
        when (kind) {
            0 -> ((target as AdDelegateFragment).notifyAdLoaded((argument as String)))
            1 -> ((target as AdDelegateFragment).notifyAdLoaded((argument as String)))
            else -> Unit
        }
    }

    constructor(target: AdDelegateFragment, argument: String, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }
    constructor(target: AbstractAdViewAdapter, argument: q_2) {
        this.kind = 2
        this.target = target
        this.argument = argument
    }
}
