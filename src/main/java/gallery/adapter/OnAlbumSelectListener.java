package gallery.adapter;

/**
 * Told which album of the picker's album list was chosen.
 */
public interface OnAlbumSelectListener {
    void onClick(int position);
}
