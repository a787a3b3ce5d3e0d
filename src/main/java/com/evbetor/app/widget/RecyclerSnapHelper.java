package com.evbetor.app.widget;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Snaps a horizontal book list so that, once it stops, one book stands in the middle, as a pager
 * would.
 */
public class RecyclerSnapHelper extends PagerSnapHelper {
}
