package app.ui.layout;

import android.view.View;

import elritix.io.component.widget.FlowLayout;

/**
 * Told when a child of a FlowLayout is tapped: the layout, the child and its index.
 */
public interface FlowItemClickListener {
    void onItemClick(FlowLayout flowLayout, View view, int index);
}
