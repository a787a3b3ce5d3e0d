package com.dalnetec.ts.app.ui.genre.list;

import android.widget.ImageView;

/**
 * Told when a genre or ranking list binds a book cover, with the item's position and the item.
 */
public interface GenreListCallback {
    void trackItemClick(ImageView v, int pos, Object item);
}
