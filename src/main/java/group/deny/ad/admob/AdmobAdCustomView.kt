/*
 * A frame layout holding an optional AdView, with equality and hashing based only on that view.
 */
package group.deny.ad.admob

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

class AdmobAdCustomView(context: Context) : FrameLayout(context) {
    var adView: AdView? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdmobAdCustomView

        if (adView != other.adView) return false

        return true
    }

    /**
     * Hashes to 0 when no ad view is set, agreeing with equals, where two views without an ad are
     * equal.
     */
    override fun hashCode(): Int {
        return adView?.hashCode() ?: 0
    }
}
