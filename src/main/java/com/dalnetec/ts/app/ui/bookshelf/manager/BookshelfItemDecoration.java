/*
 * Sets per-item margins for a grid bookshelf. The first row gets a top margin, the columns share
 * the two outer edges and fixed inner gaps evenly, and the last adapter item gets extra bottom
 * space. Under other layout managers, only the last-item bottom margin applies.
 */
package com.dalnetec.ts.app.ui.bookshelf.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ToastUtils;

public final class BookshelfItemDecoration extends RecyclerView.ItemDecoration {

  @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    int marginTop = (int) ToastUtils.dpToPx(14);
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    int total = parent.getAdapter().getItemCount();

    if (layoutManager instanceof GridLayoutManager) {
      int span = ((GridLayoutManager) layoutManager).getSpanCount();
      int position = parent.getChildAdapterPosition(view);
      int column = position % span;
      if (position < span) {
        outRect.top = marginTop;
      } else {
        outRect.top = 0;
      }

      // Spread both edge margins and the gaps between columns evenly over all columns
      float spaceWidth = ToastUtils.dpToPx(34);
      float edgeMargin = ToastUtils.dpToPx(28);
      // Example with span 3: margin is 2·34+2·28=124dp, so each column gets 41.33dp. Column 0 gets
      // left 28 and right 13.33, column 1 gets 20.67 and 20.67, and column 2 gets 13.33 and 28, so
      // each inner gap adds up to 34.
      float margin = (span - 1) * spaceWidth + 2.0F * edgeMargin;
      outRect.left = (int) ((spaceWidth - margin / span) * column + edgeMargin);
      outRect.right =
          (int) ((column + 1) * margin / span - column * spaceWidth - edgeMargin);
      outRect.bottom = (int) ToastUtils.dpToPx(0);
    } else if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = 0;
    } else {
      outRect.top = 0;
    }

    if (parent.getChildAdapterPosition(view) == total - 1) {
      outRect.bottom = (int) ToastUtils.dpToPx(54);
    }
  }
}
