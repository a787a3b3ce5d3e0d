package app.ads.client

import da.i_2

/**
 * Decides whether crash reports may be sent: i completes once the user has approved sending
 * them.
 */
class g2_2 {
    @JvmField
    val i = i_2()
}
