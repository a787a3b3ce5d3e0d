package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * An item decoration under the names the app's decorations override: a() gives an item's insets,
 * none unless a subclass sets them.
 */
public abstract class r1_2 extends RecyclerView.ItemDecoration {

    public void a(Rect outRect, View view, RecyclerView parent, j2_2 state) {
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        a(outRect, view, parent, new j2_2(state));
    }
}
