package albumlist

/** Told which album of the picker's album list was chosen (the same listener as gallery's). */
typealias OnAlbumClickListener = gallery.adapter.OnAlbumSelectListener
