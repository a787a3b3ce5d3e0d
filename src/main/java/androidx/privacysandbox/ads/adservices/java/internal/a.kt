package androidx.privacysandbox.ads.adservices.java.internal

import androidx.recyclerview.widget.RecyclerView
import app.click.BannerAdapter
import banner.OnBannerItemClickListener
import com.dalnetec.ts.app.ui.dynamicmodel.Event

/**
 * One object serves many callback interfaces. a selects the branch where a method has several, and
 * b and c hold the two captured values, cast differently per branch.
 */
class a(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?
) :
    OnBannerItemClickListener {

    /**
     * Kind 1: b is the bookstore's BannerAdapter and c its row's holder. The click reaches the
     * adapter's listener as a BANNER event of the row, with the banner's index as extra.
     * Kind 13 (ReaderProgressDialog's callback) only carries its activity in b and its read log in c.
     */
    override fun onBannerClick(index: Int) {
        val adapter = b as BannerAdapter
        val holder = c as RecyclerView.ViewHolder
        adapter.listener.onItemClick(Event.BANNER, holder.adapterPosition, index)
    }
}
