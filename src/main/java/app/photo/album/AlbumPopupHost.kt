package app.photo.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.boxing.model.entity.AlbumEntity
import com.bilibili.boxing.model.entity.BaseMedia
import com.bumptech.glide.Glide

/**
 * The picker page of the feedback screen: the images of one album in a grid. The album title
 * (albumText, set by the activity) opens the album list (popupWindow); choosing an album reloads
 * the grid through presenter.
 */
open class AlbumPopupHost : Fragment() {
    @JvmField
    var albumText: TextView? = null

    @JvmField
    var popupWindow: PopupWindow? = null

    @JvmField
    val albumAdapter = AlbumListAdapter()

    @JvmField
    val presenter = MediaPresenter(this)

    @JvmField
    val medias = ArrayList<BaseMedia>()

    private val gridAdapter = MediaGridAdapter(medias)

    /** The album title the popup's choice is written to. */
    val titleView: TextView
        get() = albumText!!

    /** The album list popup, once it was opened. */
    val albumPopup: PopupWindow?
        get() = popupWindow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = RecyclerView(inflater.context)
        grid.layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
        grid.adapter = gridAdapter
        return grid
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadAlbums()
        presenter.loadMedia(0, null)
    }

    fun showAlbums(albums: List<AlbumEntity>) {
        albumAdapter.albums.clear()
        albumAdapter.albums.addAll(albums)
        albumAdapter.currentIndex = 0
        albumAdapter.notifyDataSetChanged()
    }

    /** Page 0 replaces the grid's images; later pages add to them. */
    fun showMedia(page: Int, items: List<BaseMedia>) {
        if (page == 0) medias.clear()
        medias.addAll(items)
        gridAdapter.notifyDataSetChanged()
    }

    private class MediaGridAdapter(private val items: List<BaseMedia>) : RecyclerView.Adapter<MediaGridAdapter.Cell>() {
        class Cell(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
            val image = ImageView(parent.context)
            val side = parent.resources.displayMetrics.widthPixels / SPAN_COUNT
            image.layoutParams = ViewGroup.LayoutParams(side, side)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return Cell(image)
        }

        override fun onBindViewHolder(holder: Cell, position: Int) {
            Glide.with(holder.image).load(items[position].path).into(holder.image)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val SPAN_COUNT = 3
    }
}
