package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui.layout.FlowItemClickListener;
import elritix.io.component.widget.FlowLayout;
import elritix.io.component.widget.GridFlowLayout;

/**
 * Turns a single tap on a flow layout into an item click on the child under it. kind 2 is a
 * GridFlowLayout, which keeps its own listener; any other kind uses the FlowLayout's.
 */
public final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final FlowLayout layout;
    private final int kind;

    public ItemGestureListener(FlowLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        FlowItemClickListener listener = kind == 2
                ? ((GridFlowLayout) layout).itemClickListener : layout.flowItemClickListener;
        int index = layout.findChildIndexAt(e.getX(), e.getY());
        if (listener == null || index < 0) return false;
        listener.onItemClick(layout, layout.getChildAt(index), index);
        return true;
    }
}
