/*
 * Shows the picker's albums as plain text rows, one per entry of albums, built in code rather than
 * from a layout. The host fills albums and notifies the adapter, and a tap hands the row's
 * position to handler.
 */
package app.photo.album

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.boxing.model.entity.AlbumEntity
import gallery.adapter.OnAlbumSelectListener

/** The picker's album list: one row per album with its size; the album shown is in bold. */
class AlbumListAdapter : RecyclerView.Adapter<AlbumListAdapter.Row>() {
    @JvmField
    val albums = ArrayList<AlbumEntity>()

    @JvmField
    var currentIndex: Int = 0

    /** Told which row was tapped. */
    @JvmField
    var handler: OnAlbumSelectListener? = null

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(parent.context)
        /**
         * 16 dp in pixels; at a density of 2.0 this is 32 px on each side.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(text)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val album = albums[position]
        // A null bucket name shows as an empty name, so an album of 12 images reads " (12)".
        holder.text.text = "${album.mBucketName ?: ""} (${album.mCount})"
        holder.text.setTypeface(null, if (album.mIsSelected) Typeface.BOLD else Typeface.NORMAL)
        // The position is read when the row is tapped, not when it is bound, so it still matches
        // after rows move.
        holder.text.setOnClickListener { handler?.onClick(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = albums.size
}
